/*
 * Retrofit contract that posts the completed-signup body to the relative path api/socialRegister
 * and expects a CompleteDataResponse back.
 */
package atw.atw.mazayabonus.complete_user_data.model.cloud;

import atw.atw.mazayabonus.complete_user_data.model.dto.CompleteDataBody;
import atw.atw.mazayabonus.complete_user_data.model.dto.CompleteDataResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CompleteDataCloudService {
    @POST("api/socialRegister")
    Call<CompleteDataResponse> loadCompletedData(@Body CompleteDataBody completeDataBody);
}
