/*
 * Implements the profile presenter. Each operation shows the view's loading state for its request
 * code (edit does so only after its checks pass), runs a business-layer call through
 * performAsyncOperation, then hides loading and routes the result to ProfileView callbacks. On
 * failure, each one hands the view a callback that repeats the same call with the same arguments.
 * getMemberships reads the profile kept by getProfile to find the user's membership, so getProfile
 * must have succeeded first.
 */
package atw.atw.mazayabonus.profile.ui.presenter;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.buy_package.business.BuyBusiness;
import atw.atw.mazayabonus.buy_package.model.dto.TokenResponse;
import atw.atw.mazayabonus.profile.business.ProfileBusiness;
import atw.atw.mazayabonus.profile.model.dto.EditProfileBody;
import atw.atw.mazayabonus.profile.model.dto.EditProfileResponse;
import atw.atw.mazayabonus.profile.model.dto.ProfileBody;
import atw.atw.mazayabonus.profile.model.dto.ProfileResponse;
import atw.atw.mazayabonus.profile.model.dto.UploadImageResponse;
import atw.atw.mazayabonus.profile.ui.view.ProfileView;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.signup.business.SignupBusiness;
import atw.atw.mazayabonus.signup.model.dto.MembershipsRespone;
import atw.atw.mazayabonus.utils.App;

import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfilePresenterImpl extends ProfilePresenter {
    private ProfileBusiness business = new ProfileBusiness();
    private SignupBusiness signupBusiness = new SignupBusiness();
    private BuyBusiness buyBusiness = new BuyBusiness();
    /**
     * Set by every getProfile reply whatever its code, and read without a null check in
     * getMemberships.
     */
    private ProfileResponse profileResponse;
    private String emailPatternString = "[a-zA-Z0-9._-]+@[a-zA-Z0-9._-]+\\.+[a-zA-Z]+";
    private SharedPreferenceManagerImpl sharedPreferenceManager;

    public ProfilePresenterImpl(){
        // App.app supplies the context; the manager is read only in uploadImage, for the API
        // token.
        sharedPreferenceManager = new SharedPreferenceManagerImpl(App.app);
    }

    @Override
    public void getProfile(ProfileBody profileBody, int req_code) {
        getView().showLoading(req_code);
        performAsyncOperation(() -> business.getProfile(profileBody), new OnRequestCompletedListener() {
            @Override
            public void onProgress(Integer progress) {

            }

            @Override
            public void onSuccess(Object object) {
                // Stored before the code check, so a 632 or error reply also replaces any profile
                // kept from an earlier call.
                profileResponse = (ProfileResponse) object;
                getView().hideLoading(req_code);
                // 200 fills the screen, and 632 marks a suspended user. Any other code shows the
                // server's message.
                if (profileResponse.getCode() == 200){
                    getView().populateProfile((ProfileResponse) object);
                }else if (profileResponse.getCode() == 632){
                    getView().suspendedUser((ProfileResponse) object);
                }else {
                    getView().showError(profileResponse.getMessage());
                }
            }

            @Override
            public void onFail(Exception error) {
                getView().hideLoading(req_code);
                getView().handleConnectionError(() -> {
                    getProfile(profileBody,req_code);
                });
            }
        });
    }

    @Override
    public void getMemberships(String url, int req_code) {
        getView().showLoading(req_code);
        performAsyncOperation(() -> signupBusiness.getMemberships(url), new OnRequestCompletedListener() {
            @Override
            public void onProgress(Integer progress) {

            }

            @Override
            public void onSuccess(Object object) {
            	getView().hideLoading(req_code);
                // A null result only hides the loading state and shows nothing.
                if (object != null) {
                    getView().populateMemberships((MembershipsRespone) object);
                    // The loop has no break, so the last matching index is reported; with ids 3,
                    // 5, 7 and membership_id 5, userMembershipPosition(1) is called once, and with
                    // no match it is never called.
                    for (int i = 0; i < ((MembershipsRespone) object).getMembershipArrayList().size(); i++) {
                        if (((MembershipsRespone) object).getMembershipArrayList().get(i).getId()
                                == profileResponse.getUser().getMembership_id()) {
                            getView().userMembershipPosition(i);
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception error) {
                getView().hideLoading(req_code);
                getView().handleConnectionError(() -> {
                    getMemberships(url,req_code);
                });
            }
        });
    }

    @Override
    public void editProfileWithoutPhoto(EditProfileBody editProfileBody, int req_code) {
        String fullName = editProfileBody.getName();
        String userEmail = editProfileBody.getEmail();
        String password = editProfileBody.getPassword();
        String lang = editProfileBody.getLang();
        String api_token = editProfileBody.getApi_token();
        String nonce = editProfileBody.getNonce();
        int membershipId = editProfileBody.getMembershipId();
        boolean valid = true;


        // The checks run in sequence and each failure calls the view, so one input can trigger two
        // messages: an empty email fails both the length and the pattern check, giving
        // enter_your_email and then must_valid_email.
        if (editProfileBody.getEmail().length() == 0) {
            getView().emailError(getView().getRunningActivity().getString(R.string.enter_your_email));
            valid = false;
        }
        if (!editProfileBody.getEmail().matches(emailPatternString)) {
            getView().emailError(getView().getRunningActivity().getString(R.string.must_valid_email));
            valid = false;
        }
        if ((editProfileBody.getName().length()) == 0) {
            getView().nameError(getView().getRunningActivity().getString(R.string.please_enter_your_name));
            valid = false;
        }
        // Email, name and password must be non-null, because length() and matches() are called on
        // them directly.
        if ((editProfileBody.getPassword().length()) == 0) {
            getView().passowrdError(getView().getRunningActivity().getString(R.string.enter_your_password));
            valid = false;
        }
        // Lengths 0 to 7 are rejected, so a 7-character password gets password_at_least_8, and an
        // empty one gets both password messages.
        if ((editProfileBody.getPassword().length()) < 8) {
            getView().passowrdError(getView().getRunningActivity().getString(R.string.password_at_least_8));
            valid = false;
        }

        // Loading is shown only here, so invalid input sends nothing and leaves the loading state
        // untouched.
        if (valid) {
            getView().showLoading(req_code);
            performAsyncOperation(() -> business.editProfileWithoutPhoto(editProfileBody), new OnRequestCompletedListener() {
                @Override
                public void onProgress(Integer progress) {

                }

                @Override
                public void onSuccess(Object object) {
                    getView().hideLoading(req_code);
                    EditProfileResponse editProfileResponse = (EditProfileResponse) object;
                    if (editProfileResponse.getCode() == 200) {
                        // Both branches report success with the returned user; when the server
                        // says a mail was sent, the check-your-email message is shown first.
                        if (editProfileResponse.isMail_sent()){
                            getView().showCheckEmailMessage(getView().getRunningActivity().
                                    getString(R.string.check_your_email));
                            getView().populateEditProfileSuccess(true, editProfileResponse.getUser());
                        }else if (!editProfileResponse.isMail_sent()){
                            getView().populateEditProfileSuccess(true, editProfileResponse.getUser());
                        }
                    } else {
                        // A non-200 code shows the server's message through editProfileError
                        // rather than showError.
                        getView().editProfileError(editProfileResponse.getMessage());
                    }
                }

                @Override
                public void onFail(Exception error) {
                    getView().hideLoading(req_code);
                    getView().handleConnectionError(() -> {
                        editProfileWithoutPhoto(editProfileBody,req_code);
                    });
                }
            });
        }
    }

    @Override
    public void getToken(int req_code) {
        getView().showLoading(req_code);
        // The token comes from the buy-package business layer; a null reply only hides loading.
        performAsyncOperation(() -> buyBusiness.getToken(), new OnRequestCompletedListener() {
            @Override
            public void onProgress(Integer progress) {

            }

            @Override
            public void onSuccess(Object object) {
                getView().hideLoading(req_code);
                if (object != null) {
                    getView().populateToken((TokenResponse) object);
                }
            }

            @Override
            public void onFail(Exception error) {
                getView().hideLoading(req_code);
                getView().handleConnectionError(() -> {
                    getToken(req_code);
                });
            }
        });
    }

    @Override
    public void uploadImage(MultipartBody.Part photo, int reqCode) {
        getView().showLoading(reqCode);
        // Both text parts are built on the calling thread before the request starts: the language
        // is the default locale's code, such as "en", and the token is read from shared
        // preferences at this moment.
        RequestBody language = RequestBody.create(MediaType.parse("text/plain"), Locale.getDefault().getLanguage());
        RequestBody apiToken = RequestBody.create(MediaType.parse("text/plain"), sharedPreferenceManager.getApiToken());

        // A retry from onFail resends the same photo part, while the language and token parts are
        // built again by that new call.
        performAsyncOperation(()-> business.uploadImage(
                apiToken, language, photo
        ), new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object object) {
                getView().hideLoading(reqCode);
                UploadImageResponse response = (UploadImageResponse) object;
                // Only code 200 reaches the view; any other code just hides the loading state,
                // with no message.
                if(response.getCode() == 200){
                    getView().populateUploadImage(response);
                }
            }

            @Override
            public void onFail(Exception error) {
                getView().hideLoading(reqCode);
                getView().handleConnectionError(()-> {
                    uploadImage(photo, reqCode);
                });
            }

            @Override
            public void onProgress(Integer progress) {

            }
        });
    }


}
