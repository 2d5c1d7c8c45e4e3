/*
 * Retrofit interface that maps the password change to a POST on api/changePassword, sending
 * NewPassBody as the request body.
 */
package atw.atw.mazayabonus.new_password.model.cloud;

import atw.atw.mazayabonus.new_password.model.dto.NewPassBody;
import atw.atw.mazayabonus.new_password.model.dto.NewPassResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NewPassCloudService {

    @POST("api/changePassword")
    Call<NewPassResponse> loadNewPassword(@Body NewPassBody body);
}
