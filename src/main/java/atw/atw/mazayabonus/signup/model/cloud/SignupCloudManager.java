/*
 * Turns each signup request into a Retrofit call on SignupCloudService and passes it to
 * performWebCall from BaseCloudDataManager, returning its result as the typed response. Every
 * method builds the service anew with create(SignupCloudService.class) before handing over the
 * resulting Call, and this class keeps no service field. Memberships are fetched from a
 * caller-supplied URL. Signup goes either as a multipart form with an image or as one body without
 * it.
 */
package atw.atw.mazayabonus.signup.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.signup.model.dto.MembershipsRespone;
import atw.atw.mazayabonus.signup.model.dto.SignupBody;
import atw.atw.mazayabonus.signup.model.dto.SignupResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignupCloudManager extends BaseCloudDataManager {

    public MembershipsRespone getMemberships(String url) throws UiException {

        return performWebCall(create(SignupCloudService.class).loadMembershipsData(url));

    }

    public SignupResponse getSignup(RequestBody email,
                                    RequestBody name,
                                    RequestBody password,
                                    RequestBody confirmPassword,
                                    RequestBody lang,
                                    RequestBody membership,
                                    RequestBody nonce,
                                    MultipartBody.Part image) throws UiException {

        return performWebCall(create(SignupCloudService.class).loadSignupData(email,
                name,
                password,
                confirmPassword,
                lang,
                membership,
                nonce,
                image
        ));
    }

    public SignupResponse getSignupWithoutPoto(SignupBody signupBody) throws UiException {
        return performWebCall(create(SignupCloudService.class).loadSignupDataWithoutPhoto(signupBody));
    }
}
