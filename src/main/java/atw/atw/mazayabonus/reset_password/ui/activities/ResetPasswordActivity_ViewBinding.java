/*
 * Binds a ResetPasswordActivity's progress bar field to the view with id resetPass_progress, and
 * sets it back to null on unbind.
 */
package atw.atw.mazayabonus.reset_password.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for ResetPasswordActivity: finds the activity's progress bar by id.
 */
public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set, or the
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    target.resetPassProgress = Utils.findRequiredViewAsType(source, R.id.resetPass_progress, "field 'resetPassProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // Unbinding twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetPassProgress = null;
  }
}
