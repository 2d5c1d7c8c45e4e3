/*
 * Retrofit interface with a single endpoint: a POST to api/user/setting whose request body is the
 * SettingPermissionBody and whose reply maps to SettingPermissionResponse.
 */
package atw.atw.mazayabonus.setting_permission.model.cloud;

import atw.atw.mazayabonus.setting_permission.model.dto.SettingPermissionBody;
import atw.atw.mazayabonus.setting_permission.model.dto.SettingPermissionResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SettingPermissionCloudService {
    @POST("api/user/setting")
    Call<SettingPermissionResponse> requestPermission(@Body SettingPermissionBody settingPermissionBody);

}
