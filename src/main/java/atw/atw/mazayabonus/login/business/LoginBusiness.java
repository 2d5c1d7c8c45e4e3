/*
 * Passes each request straight to one LoginCloudManager and returns its answer; failures reach the
 * caller as the UiException it throws, so the presenter handles errors.
 */
package atw.atw.mazayabonus.login.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.login.model.cloud.LoginCloudManager;
import atw.atw.mazayabonus.login.model.dto.LoginBody;
import atw.atw.mazayabonus.login.model.dto.LoginResponse;
import atw.atw.mazayabonus.login.model.dto.LoginSocialBody;
import atw.atw.mazayabonus.login.model.dto.LoginSocialResponse;

/**
 * Sign-in operations the login presenter runs.
 */
public class LoginBusiness {

    /**
     * Created with the business object and used for all its calls.
     */
    private final LoginCloudManager cloudManager = new LoginCloudManager();

    public LoginResponse getLoginData(LoginBody body) throws UiException {
        return cloudManager.getLoginData(body);
    }

    public LoginSocialResponse getLoginWithSocial(LoginSocialBody body) throws UiException {
        return cloudManager.getLoginWithSocial(body);
    }
}
