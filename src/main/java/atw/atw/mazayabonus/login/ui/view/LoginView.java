/*
 * Callback contract a login screen implements so results can be pushed into it: a plain or social
 * login response, a social user's account and an incomplete-data signal. It also has separate
 * message callbacks for social, Twitter, general, email and password errors.
 */
package atw.atw.mazayabonus.login.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.login.model.dto.LoginResponse;
import atw.atw.mazayabonus.login.model.dto.LoginSocialResponse;
import atw.atw.mazayabonus.login.model.dto.SocialUser;

public interface LoginView extends BaseView {
    void populateLogin(LoginResponse loginResponse);

    void populateLoginWithSocial(LoginSocialResponse loginSocialResponse);

    void showLoginWithSocialError(String msg);

    void populateSocialUserAccount(SocialUser user);

    void noCompletedData();

    void twitterError(String msg);

    void loginError(String msg);

    void errorEmailLogin(String msg);

    void errorPasswordLogin(String msg);
}
