/*
 * Turns each profile-related request into a Retrofit call and runs it through the base class.
 * Every method follows the same steps: create a ProfileCloudService proxy with create, build the
 * Call for one endpoint, and hand it to performWebCall, whose result is returned typed as that
 * endpoint's response. Failures surface as the declared UiException, which ProfileBusiness passes
 * on without catching it.
 */
package atw.atw.mazayabonus.profile.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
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

public class ProfileCloudManager extends BaseCloudDataManager {

    public ProfileResponse getProfile(ProfileBody profileBody)throws UiException{

        // A new service proxy is created on each call; no instance is kept between requests.
        ProfileCloudService cloudService=create(ProfileCloudService.class);

        Call<ProfileResponse> call=cloudService.loadProfileData(profileBody);
        return performWebCall(call);
    }

    public EditProfileResponse editProfile(RequestBody name, RequestBody email,RequestBody password, RequestBody membership_id, RequestBody lang, RequestBody api_token, RequestBody nonce, MultipartBody.Part imageProfile)throws UiException{
        ProfileCloudService cloudService=create(ProfileCloudService.class);

        // All seven text arguments share the RequestBody type, so swapping two of them still
        // compiles but sends the values under the wrong form names.
        Call<EditProfileResponse> call=cloudService.editProfileData(name,email,password,membership_id,lang,api_token,nonce,imageProfile);
        return performWebCall(call);
    }

    public EditProfileResponse editProfileWithoutPhoto(EditProfileBody profileBody)throws UiException{
        ProfileCloudService cloudService=create(ProfileCloudService.class);

        Call<EditProfileResponse> call=cloudService.editProfileDataWithoutPhoto(profileBody);
        return performWebCall(call);
    }
    public NearbyCouponResponse getNearbyCoupons(NearbyCouponBody profileBody)throws UiException{
        ProfileCloudService cloudService=create(ProfileCloudService.class);

        // Nearby coupons and branches come from loadCouponsAndBranches, which posts to the
        // notifications endpoint.
        Call<NearbyCouponResponse> call=cloudService.loadCouponsAndBranches(profileBody);
        return performWebCall(call);
    }

    public UploadImageResponse uploadImageProfile(RequestBody api_token, RequestBody lang, MultipartBody.Part imageProfile)throws UiException{
        ProfileCloudService cloudService=create(ProfileCloudService.class);

        Call<UploadImageResponse> call=cloudService.requestUploadImage(api_token,lang,imageProfile);
        return performWebCall(call);
    }




}
