/*
 * Business layer for the reset-password request, called by the presenter off the screen and
 * passing the request body straight to the cloud manager.
 */
package atw.atw.mazayabonus.reset_password.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.reset_password.model.cloud.ResetPassCloudManager;
import atw.atw.mazayabonus.reset_password.model.dto.ResetPassBody;
import atw.atw.mazayabonus.reset_password.model.dto.ResetPassResponse;

public class ResetPassBusiness {

    /**
     * Each business instance owns its own cloud manager, created with the object.
     */
    private ResetPassCloudManager cloudManager = new ResetPassCloudManager();

    public ResetPassResponse getSendEmail(ResetPassBody resetPassBody) throws UiException {
        return cloudManager.getSendEmail(resetPassBody);
    }

}
