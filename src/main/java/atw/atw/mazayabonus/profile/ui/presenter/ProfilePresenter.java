/*
 * Abstract contract for the profile presenter, typed to ProfileView through BasePresenter. Every
 * operation takes a request code, which ProfilePresenterImpl passes back unchanged to the view's
 * showLoading and hideLoading calls.
 */
package atw.atw.mazayabonus.profile.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.profile.model.dto.EditProfileBody;
import atw.atw.mazayabonus.profile.model.dto.ProfileBody;
import atw.atw.mazayabonus.profile.ui.view.ProfileView;

import okhttp3.MultipartBody;

public abstract class ProfilePresenter extends BasePresenter<ProfileView> {
    public abstract void getProfile(ProfileBody profileBody, int req_code);
    public abstract void getMemberships(String url, int req_code);
    public abstract void editProfileWithoutPhoto(EditProfileBody editProfileBody, int req_code);
    public abstract void getToken(int req_code);
    public abstract void uploadImage(MultipartBody.Part photo, int reqCode);
}
