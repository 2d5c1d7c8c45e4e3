/*
 * Retrofit interface declaring the signup HTTP endpoints; each method returns an unexecuted Call
 * that SignupCloudManager runs.
 */
package atw.atw.mazayabonus.signup.model.cloud;

import atw.atw.mazayabonus.signup.model.dto.MembershipsRespone;
import atw.atw.mazayabonus.signup.model.dto.SignupBody;
import atw.atw.mazayabonus.signup.model.dto.SignupResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface SignupCloudService {

    @GET
    Call<MembershipsRespone> loadMembershipsData(@Url String url);

    /**
     * Sends a multipart form to api/register, with each RequestBody under the part name in its
     * annotation; the image part gets its name from its own MultipartBody.Part headers.
     */
    @Multipart
    @Headers({"Accept: application/json"})
    @POST("api/register")
    Call<SignupResponse> loadSignupData(@Part("email") RequestBody email,
                                        @Part("name") RequestBody name,
                                        @Part("password") RequestBody password,
                                        @Part("confirm_password") RequestBody confirmPassword,
                                        @Part("lang") RequestBody lang,
                                        @Part("membership_id") RequestBody membership,
                                        @Part("nonce") RequestBody nonce,
                                        @Part MultipartBody.Part image);

    /**
     * Same path without a photo: the Retrofit converter serializes SignupBody into the request
     * body, and no Accept header is added.
     */
    @POST("api/register")
    Call<SignupResponse> loadSignupDataWithoutPhoto(@Body SignupBody signupBody);
}
