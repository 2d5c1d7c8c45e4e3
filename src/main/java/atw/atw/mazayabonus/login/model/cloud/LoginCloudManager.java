/*
 * Each method asks the inherited create for a LoginCloudService, builds the matching POST call and
 * hands it to performWebCall, whose result or UiException goes back unchanged to LoginBusiness.
 */
package atw.atw.mazayabonus.login.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.login.model.dto.LoginBody;
import atw.atw.mazayabonus.login.model.dto.LoginResponse;
import atw.atw.mazayabonus.login.model.dto.LoginSocialBody;
import atw.atw.mazayabonus.login.model.dto.LoginSocialResponse;

/**
 * Runs the sign-in calls synchronously; callers run it off the UI thread.
 */
public class LoginCloudManager extends BaseCloudDataManager {

    public LoginResponse getLoginData(LoginBody body) throws UiException {
        // A service instance is requested anew on every call.
        return performWebCall(create(LoginCloudService.class).getLoginData(body));
    }

    public LoginSocialResponse getLoginWithSocial(LoginSocialBody body) throws UiException {
        return performWebCall(create(LoginCloudService.class).getLoginWithSocial(body));
    }
}
