package atw.atw.mazayabonus.history.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.history.model.dto.HistoryResponse;

import retrofit2.Call;

public class HistoryCloudManager extends BaseCloudDataManager {

    /**
     * lang becomes the {lang} path segment and apiToken becomes the apitoken header, in service
     * argument order.
     */
    public HistoryResponse getHistories(String lang,String apiToken,String page) throws UiException {

        HistoryCloudService service = create(HistoryCloudService.class);
        Call<HistoryResponse> call = service.loadHistoryData(lang,apiToken,page);
        HistoryResponse response = performWebCall(call);
        return response;
    }

}
