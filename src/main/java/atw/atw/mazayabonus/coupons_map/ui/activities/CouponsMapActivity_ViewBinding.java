/*
 * Binds the map screen's progress bar field to coupons_map_progress and releases it again. The
 * one-argument constructor uses the window's decor view as the lookup root. unbind clears the
 * field and the target, and throws if it is called a second time.
 */
package atw.atw.mazayabonus.coupons_map.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponsMapActivity_ViewBinding implements Unbinder {
  private CouponsMapActivity target;

  @UiThread
  public CouponsMapActivity_ViewBinding(CouponsMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsMapActivity_ViewBinding(CouponsMapActivity target, View source) {
    this.target = target;

    // Fails at once if the view is absent or is not a ProgressBar.
    target.couponsMapProgress = Utils.findRequiredViewAsType(source, R.id.coupons_map_progress, "field 'couponsMapProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponsMapProgress = null;
  }
}
