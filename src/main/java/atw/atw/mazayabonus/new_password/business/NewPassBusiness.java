/*
 * Business layer for the password change: it creates its own cloud manager and forwards the
 * request body unchanged, returning the parsed response or letting its UiException propagate.
 */
package atw.atw.mazayabonus.new_password.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.new_password.model.cloud.NewPassCloudManager;
import atw.atw.mazayabonus.new_password.model.dto.NewPassBody;
import atw.atw.mazayabonus.new_password.model.dto.NewPassResponse;

public class NewPassBusiness {

    private NewPassCloudManager cloudManager;

    public NewPassBusiness() {
        cloudManager = new NewPassCloudManager();
    }

    public NewPassResponse getNewPass(NewPassBody body) throws UiException{
        return cloudManager.getNewPass(body);
    }
}
