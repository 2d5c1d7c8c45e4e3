/*
 * Declares the login actions a presenter bound to a LoginView must provide: email and password
 * login, social login, and fetching the user from Facebook or Twitter. Results go back through the
 * view held by BasePresenter.
 */
package atw.atw.mazayabonus.login.ui.presenter;

import android.app.Activity;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.login.model.dto.LoginBody;
import atw.atw.mazayabonus.login.model.dto.LoginSocialBody;
import atw.atw.mazayabonus.login.ui.view.LoginView;

import com.facebook.login.LoginResult;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

public abstract class LoginPresenter extends BasePresenter<LoginView> {

    public abstract void getLoginData(LoginBody body,int req_code);
    public abstract void getTwitterUser(TwitterAuthClient twitterAuthClient,Activity activity);

    public abstract void getLoginWithSocial(LoginSocialBody body,int req_code);

/**
 * Declares InterruptedException, so callers must catch it or pass it on.
 */
public abstract void getFacebookUser(LoginResult result) throws InterruptedException;
}
