/*
 * Binds the views of a signup layout into the matching fields of a SignupFragment and routes three
 * views' clicks to fragment methods. The constructor does all lookups and listener wiring at once.
 * unbind undoes both: it clears the fragment's fields and detaches the listeners, and it works
 * only once. The three clickable views are kept in this object's own fields because unbind needs
 * them after the fragment's references have been set to null.
 */
package atw.atw.mazayabonus.signup.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignupFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set to null by unbind, which also marks the binding as
   * cleared.
   */
  private SignupFragment target;

  /**
   * Same view object as target.signupProfileImage, kept here so unbind can remove its click
   * listener after the fragment field is nulled.
   */
  private View profileImageView;
  private View submitBtnView;
  private View showmoreTxtView;

  /**
   * Must run on the UI thread. Each required lookup fails if source has no view with that id or
   * the view has the wrong type, so the layout must contain every id used below.
   */
  @UiThread
  public SignupFragment_ViewBinding(final SignupFragment target, View source) {
    this.target = target;

    // Reused for each of the three clickable views, so that one lookup serves both the typed field
    // and the listener.
    View view;
    target.signupEmailEdit = Utils.findRequiredViewAsType(source, R.id.signup_email_edit, "field 'signupEmailEdit'", EditText.class);
    target.signupNameEdit = Utils.findRequiredViewAsType(source, R.id.signup_name_edit, "field 'signupNameEdit'", EditText.class);
    target.signupPasswordEdit = Utils.findRequiredViewAsType(source, R.id.signup_password_edit, "field 'signupPasswordEdit'", EditText.class);
    target.signupRepasswordEdit = Utils.findRequiredViewAsType(source, R.id.signup_repassword_edit, "field 'signupRepasswordEdit'", EditText.class);
    // The description names both the field and the click method because this single view backs
    // both.
    view = Utils.findRequiredView(source, R.id.signup_profile_image, "field 'signupProfileImage' and method 'onProfileImgClicked'");
    target.signupProfileImage = Utils.castView(view, R.id.signup_profile_image, "field 'signupProfileImage'", ImageView.class);
    profileImageView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls
    // onProfileImgClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileImgClicked();
      }
    });
    target.signupMembershipsSpn = Utils.findRequiredViewAsType(source, R.id.signup_memberships_spn, "field 'signupMembershipsSpn'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.signup_submit_btn, "field 'signupSubmitBtn' and method 'onSignupSubmitBtnClicked'");
    target.signupSubmitBtn = Utils.castView(view, R.id.signup_submit_btn, "field 'signupSubmitBtn'", Button.class);
    submitBtnView = view;
    // Debounced like the image, which keeps a fast double tap from sending the signup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignupSubmitBtnClicked();
      }
    });
    target.signupProgress = Utils.findRequiredViewAsType(source, R.id.signup_progress, "field 'signupProgress'", ProgressBar.class);
    target.signupScroll = Utils.findRequiredViewAsType(source, R.id.signup_scroll, "field 'signupScroll'", ScrollView.class);
    target.signupAgreementCheckbox = Utils.findRequiredViewAsType(source, R.id.signup_agreement_checkbox, "field 'signupAgreementCheckbox'", CheckBox.class);
    // A click on the show-more text goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.signup_showmore_txt, "field 'signupShowmoreTxt' and method 'onViewClicked'");
    target.signupShowmoreTxt = Utils.castView(view, R.id.signup_showmore_txt, "field 'signupShowmoreTxt'", TextView.class);
    showmoreTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.signupEmailInputlayout = Utils.findRequiredViewAsType(source, R.id.signup_email_inputlayout, "field 'signupEmailInputlayout'", TextInputLayout.class);
    target.signupNameInputlayout = Utils.findRequiredViewAsType(source, R.id.signup_name_inputlayout, "field 'signupNameInputlayout'", TextInputLayout.class);
    target.signupPasswordInputlayout = Utils.findRequiredViewAsType(source, R.id.signup_password_inputlayout, "field 'signupPasswordInputlayout'", TextInputLayout.class);
    target.signupRepasswordInputlayout = Utils.findRequiredViewAsType(source, R.id.signup_repassword_inputlayout, "field 'signupRepasswordInputlayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupFragment target = this.target;
    // A second unbind call lands here because target was nulled by the first; the nulling happens
    // before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signupEmailEdit = null;
    target.signupNameEdit = null;
    target.signupPasswordEdit = null;
    target.signupRepasswordEdit = null;
    target.signupProfileImage = null;
    target.signupMembershipsSpn = null;
    target.signupSubmitBtn = null;
    target.signupProgress = null;
    target.signupScroll = null;
    target.signupAgreementCheckbox = null;
    target.signupShowmoreTxt = null;
    target.signupEmailInputlayout = null;
    target.signupNameInputlayout = null;
    target.signupPasswordInputlayout = null;
    target.signupRepasswordInputlayout = null;

    // Listeners are detached after the fragment's fields are cleared; without this the anonymous
    // listeners would still hold the fragment.
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    showmoreTxtView.setOnClickListener(null);
    showmoreTxtView = null;
  }
}
