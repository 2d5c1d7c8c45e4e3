/*
 * Retrofit interface for the password change endpoint: a POST to api/newPassword that sends the
 * EditPassBody as the request body.
 */
package atw.atw.mazayabonus.edit_password.model.cloud;

import atw.atw.mazayabonus.edit_password.model.EditPassBody;
import atw.atw.mazayabonus.edit_password.model.EditPassResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EditPasswordCloudService {
    @POST("api/newPassword")
    Call<EditPassResponse> editPasswordData(
            @Body EditPassBody body);
}
