package atw.atw.mazayabonus.history.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.history.model.dto.HistoryResponse;

import retrofit2.Call;

public class HistoryCloudManager extends BaseCloudDataManager {

    /**
     * Parameter names do not match their use: apiToken becomes the {lang} path segment and token
     * becomes the apitoken header, in service argument order.
     */
    public HistoryResponse getHistories(String apiToken,String token,String page) throws UiException {

        HistoryCloudService service = create(HistoryCloudService.class);
        Call<HistoryResponse> call = service.loadHistoryData(apiToken,token,page);
        HistoryResponse response = performWebCall(call);
        return response;
    }

}
