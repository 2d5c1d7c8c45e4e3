/*
 * ButterKnife binding for EditPasswordFragment. The constructor finds each required view in
 * source, assigns it to the matching fragment field and wires the done button's click to
 * onViewClicked. unbind undoes all of this and can be called only once.
 */
package atw.atw.mazayabonus.edit_password.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditPasswordFragment_ViewBinding implements Unbinder {
  private EditPasswordFragment target;

  /**
   * The button is kept here so unbind can still remove its listener after the fragment field has
   * been cleared.
   */
  private View doneBtnView;

  @UiThread
  public EditPasswordFragment_ViewBinding(final EditPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.editPassOldEdit = Utils.findRequiredViewAsType(source, R.id.editPass_old_edit, "field 'editPassOldEdit'", EditText.class);
    target.editPassNewEdit = Utils.findRequiredViewAsType(source, R.id.editPass_new_edit, "field 'editPassNewEdit'", EditText.class);
    target.editPassConfirmNewEdit = Utils.findRequiredViewAsType(source, R.id.editPass_confirmNew_edit, "field 'editPassConfirmNewEdit'", EditText.class);
    target.editPassLinearLayout = Utils.findRequiredViewAsType(source, R.id.editPass_linear_layout, "field 'editPassLinearLayout'", LinearLayout.class);
    // Unlike the typed lookups, this lookup and the cast that follows are separate because the
    // same view also receives the click listener; a missing view throws, and the description names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.editPass_done_btn, "field 'editPassDoneBtn' and method 'onViewClicked'");
    target.editPassDoneBtn = Utils.castView(view, R.id.editPass_done_btn, "field 'editPassDoneBtn'", Button.class);
    doneBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap sends a single
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.editPassProgress = Utils.findRequiredViewAsType(source, R.id.editPass_progress, "field 'editPassProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPasswordFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPassOldEdit = null;
    target.editPassNewEdit = null;
    target.editPassConfirmNewEdit = null;
    target.editPassLinearLayout = null;
    target.editPassDoneBtn = null;
    target.editPassProgress = null;

    // Removing the listener means the button no longer holds a reference back to the fragment
    // through the click callback.
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
