/*
 * Fills the fragment's annotated view fields from the inflated layout and wires the send button's
 * click to onSendViewClicked. Each lookup is required, so a missing or wrongly typed view fails
 * while this binder is being constructed. unbind reverses the work: it nulls every bound field,
 * removes the click listener, and may run only once per binder.
 */
package atw.atw.mazayabonus.new_password.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewPasswordFragment_ViewBinding implements Unbinder {
  private NewPasswordFragment target;

  /**
   * Keeps the button so unbind can remove its click listener.
   */
  private View view2131296386;

  @UiThread
  public NewPasswordFragment_ViewBinding(final NewPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.newpassCodeEdit = Utils.findRequiredViewAsType(source, R.id.newpass_code_edit, "field 'newpassCodeEdit'", EditText.class);
    target.newpassEdit = Utils.findRequiredViewAsType(source, R.id.newpass_edit, "field 'newpassEdit'", EditText.class);
    // The button is looked up once as a plain View, cast for the field, and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.code_send_btn, "field 'codeSendBtn' and method 'onSendViewClicked'");
    target.codeSendBtn = Utils.castView(view, R.id.code_send_btn, "field 'codeSendBtn'", Button.class);
    view2131296386 = view;
    // Debouncing wrapper that drops repeated taps arriving together, so one burst of taps sends
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendViewClicked();
      }
    });
    target.newpassProgress = Utils.findRequiredViewAsType(source, R.id.newpass_progress, "field 'newpassProgress'", ProgressBar.class);
    target.renewpassEdit = Utils.findRequiredViewAsType(source, R.id.renewpass_edit, "field 'renewpassEdit'", EditText.class);
    target.newpassInputlayout = Utils.findRequiredViewAsType(source, R.id.newpass_inputlayout, "field 'newpassInputlayout'", TextInputLayout.class);
    target.renewpassInputlayout = Utils.findRequiredViewAsType(source, R.id.renewpass_inputlayout, "field 'renewpassInputlayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPasswordFragment target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newpassCodeEdit = null;
    target.newpassEdit = null;
    target.codeSendBtn = null;
    target.newpassProgress = null;
    target.renewpassEdit = null;
    target.newpassInputlayout = null;
    target.renewpassInputlayout = null;

    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
