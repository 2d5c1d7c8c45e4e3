/*
 * Network side of the reset-password request, building the Retrofit service and handing its call
 * to the inherited web-call helper.
 */
package atw.atw.mazayabonus.reset_password.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.reset_password.model.dto.ResetPassBody;
import atw.atw.mazayabonus.reset_password.model.dto.ResetPassResponse;

public class ResetPassCloudManager extends BaseCloudDataManager {

    public ResetPassResponse getSendEmail(ResetPassBody resetPassBody) throws UiException {
        ResetPassCloudService resetPassCloudService = create(ResetPassCloudService.class);
        // The service proxy is created on every request, and whatever performWebCall returns or
        // throws goes straight back to the business layer.
        return performWebCall(resetPassCloudService.loadSendToEmail(resetPassBody));
    }
}
