/*
 * Builds the Retrofit service through the inherited create, prepares the changePassword call for
 * the given body, and runs it with the inherited performWebCall to get the typed response.
 */
package atw.atw.mazayabonus.new_password.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.new_password.model.dto.NewPassBody;
import atw.atw.mazayabonus.new_password.model.dto.NewPassResponse;

public class NewPassCloudManager extends BaseCloudDataManager {
    public NewPassResponse getNewPass(NewPassBody body)throws UiException{
        return performWebCall(create(NewPassCloudService.class).loadNewPassword(body));
    }
}
