/*
 * Each method only builds a Retrofit Call; nothing is sent until it is executed, and the body
 * object is serialized as the POST body on a path relative to the base URL.
 */
package atw.atw.mazayabonus.login.model.cloud;

import atw.atw.mazayabonus.login.model.dto.LoginBody;
import atw.atw.mazayabonus.login.model.dto.LoginResponse;
import atw.atw.mazayabonus.login.model.dto.LoginSocialBody;
import atw.atw.mazayabonus.login.model.dto.LoginSocialResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for email and social sign-in.
 */
public interface LoginCloudService {
    @POST("api/login")
    Call<LoginResponse> getLoginData(@Body LoginBody body);

    @POST("api/socialLogin")
    Call<LoginSocialResponse> getLoginWithSocial(@Body LoginSocialBody body);
}
