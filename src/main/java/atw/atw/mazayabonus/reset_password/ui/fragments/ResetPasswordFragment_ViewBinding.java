/*
 * Connects ResetPasswordFragment's annotated fields to views in its inflated layout and routes
 * taps on the send button to onViewClicked. The constructor does the lookups and click wiring;
 * unbind undoes them once, nulling the fields and the listener so the fragment no longer holds the
 * views.
 */
package atw.atw.mazayabonus.reset_password.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  /**
   * Holds the send button so unbind can remove its click listener.
   */
  private View view2131296386;

  @UiThread
  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view has a
    // different type, naming the field in the message.
    target.codeEmailEdit = Utils.findRequiredViewAsType(source, R.id.code_email_edit, "field 'codeEmailEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_send_btn, "field 'codeSendBtn' and method 'onViewClicked'");
    target.codeSendBtn = Utils.castView(view, R.id.code_send_btn, "field 'codeSendBtn'", Button.class);
    view2131296386 = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap does not send the
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.codeProgress = Utils.findRequiredViewAsType(source, R.id.code_progress, "field 'codeProgress'", ProgressBar.class);
    target.codeMainLayout = Utils.findRequiredViewAsType(source, R.id.code_main_layout, "field 'codeMainLayout'", RelativeLayout.class);
    target.codeScroll = Utils.findRequiredViewAsType(source, R.id.code_scroll, "field 'codeScroll'", ScrollView.class);
    target.codeEmailInputlayout = Utils.findRequiredViewAsType(source, R.id.code_email_inputlayout, "field 'codeEmailInputlayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // target doubles as a bound flag, so a second unbind throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEmailEdit = null;
    target.codeSendBtn = null;
    target.codeProgress = null;
    target.codeMainLayout = null;
    target.codeScroll = null;
    target.codeEmailInputlayout = null;

    // Removing the listener stops taps from reaching the fragment after its fields are null.
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
