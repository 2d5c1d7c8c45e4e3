/*
 * Forwards a completed-signup body to CompleteDataCloudManager and returns its response, letting
 * any UiException pass to the caller unchanged; one cloud manager is kept for the object's
 * lifetime.
 */
package atw.atw.mazayabonus.complete_user_data.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.complete_user_data.model.cloud.CompleteDataCloudManager;
import atw.atw.mazayabonus.complete_user_data.model.dto.CompleteDataBody;
import atw.atw.mazayabonus.complete_user_data.model.dto.CompleteDataResponse;

public class CompleteDataBusiness {
    private CompleteDataCloudManager cloudManager = new CompleteDataCloudManager();

    public CompleteDataResponse getcompleteData(CompleteDataBody completeDataBody) throws UiException {
        return cloudManager.getcompletedData(completeDataBody);
    }
}
