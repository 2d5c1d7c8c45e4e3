/*
 * Sends the completed-signup body to the server: it creates the Retrofit service through the
 * inherited create, builds the call, and returns whatever the inherited performWebCall yields,
 * passing on any UiException it throws.
 */
package atw.atw.mazayabonus.complete_user_data.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.complete_user_data.model.dto.CompleteDataBody;
import atw.atw.mazayabonus.complete_user_data.model.dto.CompleteDataResponse;

import retrofit2.Call;

public class CompleteDataCloudManager extends BaseCloudDataManager {
    public CompleteDataResponse getcompletedData(CompleteDataBody completeDataBody) throws UiException {
        CompleteDataCloudService service = create(CompleteDataCloudService.class);
        Call<CompleteDataResponse> call = service.loadCompletedData(completeDataBody);
        return performWebCall(call);
    }
}
