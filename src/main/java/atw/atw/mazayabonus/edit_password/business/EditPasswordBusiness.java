/*
 * Business step for a password change: it passes the body to the cloud manager unchanged and
 * returns its response, letting any UiException reach the caller.
 */
package atw.atw.mazayabonus.edit_password.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.edit_password.model.EditPassBody;
import atw.atw.mazayabonus.edit_password.model.EditPassResponse;
import atw.atw.mazayabonus.edit_password.model.cloud.EditPasswordCloudManager;

public class EditPasswordBusiness {
    private EditPasswordCloudManager cloudManager = new EditPasswordCloudManager();

    public EditPassResponse editPassword(EditPassBody editPassBody) throws UiException {
        return cloudManager.editPassword(editPassBody);
    }

}
