/*
 * Binds SplashActivity's splash image and video fields to the views with those ids, taken from the
 * activity's decor view or from a given root, and nulls them on unbind.
 */
package atw.atw.mazayabonus.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes this lookup throw, using the quoted field
    // name in the message.
    target.splash = Utils.findRequiredViewAsType(source, R.id.splash, "field 'splash'", ImageView.class);
    target.splashVideo = Utils.findRequiredViewAsType(source, R.id.splash_video, "field 'splashVideo'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    this.target = null;

    target.splash = null;
    target.splashVideo = null;
  }
}
