/*
 * Retrofit declaration of the account-deactivation endpoint.
 */
package atw.atw.mazayabonus.settings.model.cloud;

import atw.atw.mazayabonus.settings.model.dto.SettingBody;
import atw.atw.mazayabonus.settings.model.dto.SettingResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SettingCloudService {

	/**
	 * SettingBody is converted to the request body of a POST to api/user/deactivate.
	 */
	@POST("api/user/deactivate")
	Call<SettingResponse> loadDeleteMyAccountData(@Body SettingBody body);
}
