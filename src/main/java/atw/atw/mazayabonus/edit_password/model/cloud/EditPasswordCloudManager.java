/*
 * Sends the password change: it builds a call from EditPasswordCloudService through the inherited
 * create and runs it with performWebCall, which returns the response or throws UiException.
 */
package atw.atw.mazayabonus.edit_password.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.edit_password.model.EditPassBody;
import atw.atw.mazayabonus.edit_password.model.EditPassResponse;

public class EditPasswordCloudManager extends BaseCloudDataManager {

    public EditPassResponse editPassword(EditPassBody editPassBody) throws UiException {
        return performWebCall(create(EditPasswordCloudService.class).editPasswordData(editPassBody));
    }
}
