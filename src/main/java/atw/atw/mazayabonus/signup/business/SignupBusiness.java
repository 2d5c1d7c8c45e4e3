/*
 * Pass-through layer between signup callers and SignupCloudManager: each method forwards its
 * arguments unchanged to the matching cloud call and returns its response, letting UiException
 * propagate. It offers a memberships lookup by URL, a multipart signup that includes an image, and
 * a photo-less signup that sends one SignupBody. The cloud manager is created once per instance in
 * the constructor.
 */
package atw.atw.mazayabonus.signup.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.signup.model.cloud.SignupCloudManager;
import atw.atw.mazayabonus.signup.model.dto.MembershipsRespone;
import atw.atw.mazayabonus.signup.model.dto.SignupBody;
import atw.atw.mazayabonus.signup.model.dto.SignupResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignupBusiness {

    private SignupCloudManager cloudManager;

    public SignupBusiness() {
        cloudManager = new SignupCloudManager();
    }

    public MembershipsRespone getMemberships(String url) throws UiException {
        return cloudManager.getMemberships(url);
    }

    public SignupResponse getSignup(RequestBody email,
                                    RequestBody name,
                                    RequestBody password,
                                    RequestBody confirmPassword,
                                    RequestBody lang,
                                    RequestBody membership,
                                    RequestBody nonce,
                                    MultipartBody.Part image) throws UiException {

        return cloudManager.getSignup(email,
                name,
                password,
                confirmPassword,
                lang,
                membership,
                nonce,
                image
        );
    }

    /**
     * Delegates to getSignupWithoutPoto, which posts the body to the same register path as the
     * multipart form.
     */
    public SignupResponse getSignupWithoutPhoto(SignupBody signupBody) throws UiException {
        return cloudManager.getSignupWithoutPoto(signupBody);
    }
}
