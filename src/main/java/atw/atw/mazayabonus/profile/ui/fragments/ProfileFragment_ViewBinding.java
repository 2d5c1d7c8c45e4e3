/*
 * Connects a ProfileFragment to its inflated layout. The constructor looks up each view by id
 * inside source, stores it in the fragment's fields, and attaches click listeners that forward to
 * seven fragment methods. Each clickable view is also kept in a private field here, so that unbind
 * can later detach its listener. The expected order is one construction after the layout exists,
 * then one unbind when the views go away.
 */
package atw.atw.mazayabonus.profile.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its nullness to detect a repeated call.
   */
  private ProfileFragment target;

  /**
   * These seven fields keep the clickable views for unbind. The fragment's typed fields can't
   * serve here, because unbind nulls them before it clears the listeners.
   */
  private View profileEditBtnView;
  private View profileCancelBtnView;
  private View profileSaveBtnView;
  private View profileEditPassTxtView;
  private View profileImageView;
  private View profileMembershipIconView;
  private View profileEditPassBtnView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
    // class, and the quoted text names the field in that error; every id here must therefore exist
    // in the layout.
    target.profileNameEdit = Utils.findRequiredViewAsType(source, R.id.profile_name_edit, "field 'profileNameEdit'", EditText.class);
    target.profileEmailEdit = Utils.findRequiredViewAsType(source, R.id.profile_email_edit, "field 'profileEmailEdit'", EditText.class);
    target.profileMembershipsSpn = Utils.findRequiredViewAsType(source, R.id.profile_memberships_spn, "field 'profileMembershipsSpn'", Spinner.class);
    target.profilePasswordEdit = Utils.findRequiredViewAsType(source, R.id.profile_password_edit, "field 'profilePasswordEdit'", EditText.class);
    target.profileProgress = Utils.findRequiredViewAsType(source, R.id.profile_progress, "field 'profileProgress'", ProgressBar.class);
    // Views that also take a click use a two-step lookup: findRequiredView returns the plain View,
    // which is kept for the listener, and castView then checks its type for the fragment field.
    view = Utils.findRequiredView(source, R.id.profile_edit_btn, "field 'profileEditBtn' and method 'onProfileEditBtnClicked'");
    target.profileEditBtn = Utils.castView(view, R.id.profile_edit_btn, "field 'profileEditBtn'", Button.class);
    profileEditBtnView = view;
    // DebouncingOnClickListener turns itself off on a click and posts its re-enable to the view;
    // any click that arrives before that post runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileEditBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_cancel_btn, "field 'profileCancelBtn' and method 'onProfileCancelBtnClicked'");
    target.profileCancelBtn = Utils.castView(view, R.id.profile_cancel_btn, "field 'profileCancelBtn'", Button.class);
    profileCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileCancelBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_save_btn, "field 'profileSaveBtn' and method 'onProfileSaveBtnClicked'");
    target.profileSaveBtn = Utils.castView(view, R.id.profile_save_btn, "field 'profileSaveBtn'", Button.class);
    profileSaveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileSaveBtnClicked();
      }
    });
    target.profileSaveLayout = Utils.findRequiredViewAsType(source, R.id.profile_save_layout, "field 'profileSaveLayout'", LinearLayout.class);
    // Clicks on this text view call onViewClicked, while the separate profile_editPass_btn below
    // calls onEditPassBtnViewClicked.
    view = Utils.findRequiredView(source, R.id.profile_editPass_txt, "field 'profileEditPassTxt' and method 'onViewClicked'");
    target.profileEditPassTxt = Utils.castView(view, R.id.profile_editPass_txt, "field 'profileEditPassTxt'", TextView.class);
    profileEditPassTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.profileScrollview = Utils.findRequiredViewAsType(source, R.id.profile_scrollview, "field 'profileScrollview'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onProfileImgViewClicked'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    profileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileImgViewClicked();
      }
    });
    // profilePassTxt is bound as an ImageView even though its name ends in Txt, so the fragment
    // field must be declared with a type that this cast accepts.
    target.profilePassTxt = Utils.findRequiredViewAsType(source, R.id.profile_pass_txt, "field 'profilePassTxt'", ImageView.class);
    target.profilePassowrdLayout = Utils.findRequiredViewAsType(source, R.id.profile_passowrd_layout, "field 'profilePassowrdLayout'", LinearLayout.class);
    target.profilePointsTxt = Utils.findRequiredViewAsType(source, R.id.profile_points_txt, "field 'profilePointsTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_membership_icon, "field 'profileMembershipIcon' and method 'onMembershipIconViewClicked'");
    target.profileMembershipIcon = Utils.castView(view, R.id.profile_membership_icon, "field 'profileMembershipIcon'", CircleImageView.class);
    profileMembershipIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMembershipIconViewClicked();
      }
    });
    target.profileEditLayout = Utils.findRequiredViewAsType(source, R.id.profile_edit_layout, "field 'profileEditLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.profile_editPass_btn, "field 'profileEditPassBtn' and method 'onEditPassBtnViewClicked'");
    target.profileEditPassBtn = Utils.castView(view, R.id.profile_editPass_btn, "field 'profileEditPassBtn'", Button.class);
    profileEditPassBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditPassBtnViewClicked();
      }
    });
    target.profilePointsEdit = Utils.findRequiredViewAsType(source, R.id.profile_points_edit, "field 'profilePointsEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // The first call clears this.target, so a second unbind finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old views; fragment code
    // that reads these fields after unbind gets null.
    target.profileNameEdit = null;
    target.profileEmailEdit = null;
    target.profileMembershipsSpn = null;
    target.profilePasswordEdit = null;
    target.profileProgress = null;
    target.profileEditBtn = null;
    target.profileCancelBtn = null;
    target.profileSaveBtn = null;
    target.profileSaveLayout = null;
    target.profileEditPassTxt = null;
    target.profileScrollview = null;
    target.profileImage = null;
    target.profilePassTxt = null;
    target.profilePassowrdLayout = null;
    target.profilePointsTxt = null;
    target.profileMembershipIcon = null;
    target.profileEditLayout = null;
    target.profileEditPassBtn = null;
    target.profilePointsEdit = null;

    // Listeners are removed through the saved View fields; setOnClickListener(null) also drops
    // each view's reference to its anonymous listener, which holds the fragment.
    profileEditBtnView.setOnClickListener(null);
    profileEditBtnView = null;
    profileCancelBtnView.setOnClickListener(null);
    profileCancelBtnView = null;
    profileSaveBtnView.setOnClickListener(null);
    profileSaveBtnView = null;
    profileEditPassTxtView.setOnClickListener(null);
    profileEditPassTxtView = null;
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    profileMembershipIconView.setOnClickListener(null);
    profileMembershipIconView = null;
    profileEditPassBtnView.setOnClickListener(null);
    profileEditPassBtnView = null;
  }
}
