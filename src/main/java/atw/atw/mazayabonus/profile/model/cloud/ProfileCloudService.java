/*
 * Retrofit endpoint definitions for profile data. Each method maps to a POST on a path relative to
 * the Retrofit base URL and returns a Call whose body is converted into the named response type.
 */
package atw.atw.mazayabonus.profile.model.cloud;

import atw.atw.mazayabonus.profile.model.dto.EditProfileBody;
import atw.atw.mazayabonus.profile.model.dto.EditProfileResponse;
import atw.atw.mazayabonus.profile.model.dto.NearbyCouponBody;
import atw.atw.mazayabonus.profile.model.dto.NearbyCouponResponse;
import atw.atw.mazayabonus.profile.model.dto.ProfileBody;
import atw.atw.mazayabonus.profile.model.dto.ProfileResponse;
import atw.atw.mazayabonus.profile.model.dto.UploadImageResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ProfileCloudService {

    @Headers({"Accept: application/json"})
    @Multipart
    @POST("api/editProfile")
    Call<EditProfileResponse> editProfileData(@Part("name") RequestBody name,
                                              @Part("email") RequestBody email,
                                              @Part("password") RequestBody password,
                                              @Part("membership_id") RequestBody membership_id,
                                              @Part("lang") RequestBody lang,
                                              @Part("api_token") RequestBody api_token,
                                              @Part("nonce") RequestBody nonce,
                                              @Part MultipartBody.Part image
    );


    /**
     * Sends just the token, the language and the image as three multipart parts.
     */
    @Headers({"Accept: application/json"})
    @Multipart
    @POST("api/user/editImage")
    Call<UploadImageResponse> requestUploadImage(@Part("api_token") RequestBody api_token,
                                                 @Part("lang") RequestBody lang,
                                                 @Part MultipartBody.Part image);


    /**
     * Same path as editProfileData, but the edit goes as one serialized request body instead of
     * multipart parts, so no image is included.
     */
    @POST("api/editProfile")
    Call<EditProfileResponse> editProfileDataWithoutPhoto(@Body EditProfileBody editProfileBody);

    @POST("api/profile")
    Call<ProfileResponse> loadProfileData(@Body ProfileBody profileBody);

    /**
     * The path is notifications, yet the response is parsed as NearbyCouponResponse.
     */
    @POST("api/notifications")
    Call<NearbyCouponResponse> loadCouponsAndBranches(@Body NearbyCouponBody nearbyCouponBody);

}
