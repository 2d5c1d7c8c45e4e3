package atw.atw.mazayabonus.history.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.history.model.cloud.HistoryCloudManager;
import atw.atw.mazayabonus.history.model.dto.HistoryResponse;

public class HistoryBusiness {
    private HistoryCloudManager cloudManager;

    public HistoryBusiness() {
        this.cloudManager = new HistoryCloudManager();
    }
    /**
     * The lang argument is passed as the first parameter of the cloud manager; the service puts it
     * in the path.
     */
    public HistoryResponse getHistories(String lang,String token,String page) throws UiException {

        return cloudManager.getHistories(lang,token,page);

    }
}
