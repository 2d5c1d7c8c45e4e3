/*
 * Retrofit contract for the reset-password mail request, posting the serialized ResetPassBody and
 * expecting a ResetPassResponse back.
 */
package atw.atw.mazayabonus.reset_password.model.cloud;

import atw.atw.mazayabonus.reset_password.model.dto.ResetPassBody;
import atw.atw.mazayabonus.reset_password.model.dto.ResetPassResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ResetPassCloudService {
    /*Reset Pass Send to Email*/
    @POST("api/sendMail")
    Call<ResetPassResponse> loadSendToEmail(@Body ResetPassBody resetPassBody);

}
