/*
 * Callbacks a profile screen implements so its presenter can push results back: loaded profile,
 * membership and token data, the selected membership position, a suspended-account case, per-field
 * validation errors, edit-profile and image-upload outcomes, and a check-your-email message.
 */
package atw.atw.mazayabonus.profile.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.buy_package.model.dto.TokenResponse;
import atw.atw.mazayabonus.login.model.dto.User;
import atw.atw.mazayabonus.profile.model.dto.ProfileResponse;
import atw.atw.mazayabonus.profile.model.dto.UploadImageResponse;
import atw.atw.mazayabonus.signup.model.dto.MembershipsRespone;

public interface ProfileView extends BaseView {
    void populateProfile(ProfileResponse profileResponse);

    void populateMemberships(MembershipsRespone membershipsRespone);

    void populateToken(TokenResponse tokenResponse);

    void userMembershipPosition(int position);

    void suspendedUser(ProfileResponse profileResponse);

    void nameError(String namerror);

    void emailError(String emailerror);

    void passowrdError(String passowrdError);

    /**
     * The boolean is passed back with the updated user so the screen can tell a password change
     * from a plain profile edit.
     */
    void populateEditProfileSuccess(boolean isChangepassword, User user);

    void editProfileError(String errormessage);

    void populateUploadImage(UploadImageResponse uploadImageResponse);

    void errorUploadImage();

    void showCheckEmailMessage(String message);
}
