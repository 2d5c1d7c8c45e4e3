/*
 * Drives the sign-in screen through its presenter: the email button and both social buttons hand
 * requests to the presenter, which answers through the LoginView callbacks here. Facebook results
 * reach the callback registered in onViewCreated by way of onActivityResult and the
 * CallbackManager; Twitter results go through the TwitterAuthClient made on click. A provider's
 * user comes back in populateSocialUserAccount, which posts the social sign-in, and
 * noCompletedData then opens the complete-data screen from the stored socialUser and socialType.
 * Each success ends in signIn, which stores the account and replaces the login activity with Home.
 */
package atw.atw.mazayabonus.login.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.complete_user_data.model.dto.SignupData;
import atw.atw.mazayabonus.complete_user_data.ui.fragments.CompleteDataFragment;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.login.model.dto.LoginBody;
import atw.atw.mazayabonus.login.model.dto.LoginResponse;
import atw.atw.mazayabonus.login.model.dto.LoginSocialBody;
import atw.atw.mazayabonus.login.model.dto.LoginSocialResponse;
import atw.atw.mazayabonus.login.model.dto.Setting;
import atw.atw.mazayabonus.login.model.dto.SocialUser;
import atw.atw.mazayabonus.login.model.dto.User;
import atw.atw.mazayabonus.login.ui.interfaces.DetectFragmentListener;
import atw.atw.mazayabonus.login.ui.presenter.LoginPresenter;
import atw.atw.mazayabonus.login.ui.presenter.LoginPresenterImpl;
import atw.atw.mazayabonus.login.ui.view.LoginView;
import atw.atw.mazayabonus.reset_password.ui.activities.ResetPasswordActivity;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.signup.ui.fragments.SignupFragment;
import atw.atw.mazayabonus.utils.AddFragmentUtill;
import atw.atw.mazayabonus.utils.App;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

/**
 * Email, Facebook and Twitter sign-in; links to sign-up and to the forgotten-password screens.
 */
public class LoginFragment extends BaseFragment<LoginPresenter> implements LoginView {

    EditText loginEmailEdit;
    EditText loginPasswordEdit;
    Button loginBtn;
    TextView loginForgotpassTxt;
    TextView loginRegisterTxt;
    ProgressBar loginProgress;
    ImageView loginFacebookImg;
    ImageView loginTwitterImg;
    TextInputLayout loginEmailInputlayout;
    TextInputLayout loginPasswordInputlayout;

    /**
     * Sent with every presenter request; showLoading and hideLoading receive it back but do not
     * read it.
     */
    private static final int REQ_CODE = 1;
    /**
     * Sent as the type of the social request and of SignupData.
     */
    private static final String FACEBOOK = "facebook";
    private static final String TWITTER = "twitter";

    private Unbinder unbinder;
    private final SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(App.app);
    private CallbackManager callbackManager;
    /**
     * Null until the first Twitter click, which is why onActivityResult checks it.
     */
    private TwitterAuthClient twitterAuthClient;
    /**
     * The social account being signed in, kept for completing it when the server answers 501.
     */
    private SocialUser socialUser;
    /**
     * Set on each social click before the provider answers, so both the social request and the
     * complete-data screen name the last provider clicked.
     */
    private String socialType;

    public LoginFragment() {
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenterImpl();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        // LoginManager is a shared instance; a new CallbackManager and callback are registered
        // with it each time the view is created.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // If the presenter's Facebook lookup is interrupted, the loading shown just before
                // is hidden again.
                try {
                    showLoading();
                    getPresenter().getFacebookUser(loginResult);
                } catch (InterruptedException e) {
                    hideLoading();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                showError(error.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is only updated when the host implements the listener.
        if (getActivity() instanceof DetectFragmentListener) {
            ((DetectFragmentListener) getActivity()).onLoginAppear();
        }
    }

    void onLoginBtnClicked() {
        // Errors from the last attempt are cleared first; the presenter may set new ones through
        // errorEmailLogin and errorPasswordLogin.
        loginEmailInputlayout.setErrorEnabled(false);
        loginPasswordInputlayout.setErrorEnabled(false);
        // Fields are sent as typed, untrimmed, with the device language, e.g. "en".
        getPresenter().getLoginData(new LoginBody(loginEmailEdit.getText().toString(),
                loginPasswordEdit.getText().toString(), Locale.getDefault().getLanguage()), REQ_CODE);
    }

    void onLoginForgotpassTxtClicked() {
        startActivity(new Intent(getActivity(), ResetPasswordActivity.class));
    }

    void onLoginFacebookImgClicked() {
        socialType = FACEBOOK;
        // Asks Facebook for the email and public profile; the answer comes back through
        // onActivityResult to the callback registered in onViewCreated.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
    }

    void onLoginTwitterImgClicked() {
        socialType = TWITTER;
        // A fresh client per click, kept in the field so onActivityResult can pass it the result.
        twitterAuthClient = new TwitterAuthClient();
        getPresenter().getTwitterUser(twitterAuthClient, getActivity());
    }

    void onViewClicked() {
        // Sign-up goes in the same container as this screen, and the host's title switches to
        // sign-up at once.
        AddFragmentUtill.addFragment(getActivity().getSupportFragmentManager(), new SignupFragment(),
                R.id.replaceWithLoginFrag, true);
        ((DetectFragmentListener) getActivity()).onRegisterAppear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (twitterAuthClient != null) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Keeps the signed-in account's token, settings and user, then opens Home.
     */
    private void signIn(String apiToken, Setting setting, User user) {
        // Everything is stored before Home starts so Home can read it; finish removes the login
        // screen so Back does not return to it.
        sharedPreferenceManager.setApiToken(apiToken);
        // Both settings are stored as the ints received, 1 on and 0 off.
        sharedPreferenceManager.setTrackingPermission(setting.getTRACKING());
        sharedPreferenceManager.setCountryCodePermission(setting.getCOUNTRY_CODE());
        sharedPreferenceManager.setUser(user);
        startActivity(new Intent(getActivity(), HomeActivity.class));
        getActivity().finish();
    }

    @Override
    public void populateLogin(LoginResponse loginResponse) {
        signIn(loginResponse.getApi_token(), loginResponse.getSetting(), loginResponse.getUser());
    }

    @Override
    public void populateLoginWithSocial(LoginSocialResponse loginSocialResponse) {
        signIn(loginSocialResponse.getApi_token(), loginSocialResponse.getSetting(), loginSocialResponse.getUser());
    }

    @Override
    public void showLoginWithSocialError(String msg) {
        Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void populateSocialUserAccount(SocialUser user) {
        socialUser = user;
        // E.g. a Twitter user gives the provider id, type "twitter", name, email and language
        // "en"; the presenter answers through the callbacks below.
        getPresenter().getLoginWithSocial(new LoginSocialBody(user.getId(), socialType, user.getNameUser(),
                user.getEmail(), Locale.getDefault().getLanguage()), REQ_CODE);
    }

    @Override
    public void noCompletedData() {
        // Relies on populateSocialUserAccount having stored socialUser first; the email is not
        // passed on.
        AddFragmentUtill.addFragment(getActivity().getSupportFragmentManager(),
                CompleteDataFragment.newInstance(new SignupData(socialUser.getId(), socialType, socialUser.getNameUser())),
                R.id.replaceWithLoginFrag, true);
    }

    @Override
    public void twitterError(String msg) {
        Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void loginError(String msg) {
        Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void errorEmailLogin(String msg) {
        // Shown under the field until the next sign-in click disables it.
        loginEmailInputlayout.setError(msg);
    }

    @Override
    public void errorPasswordLogin(String msg) {
        loginPasswordInputlayout.setError(msg);
    }

    @Override
    public void showLoading(int requestCode) {
        // The button stays disabled until hideLoading, so a second tap cannot send a second
        // request meanwhile.
        loginBtn.setEnabled(false);
        loginProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading(int requestCode) {
        loginBtn.setEnabled(true);
        loginProgress.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released and the presenter detached when the view goes, before any later
        // rebuild.
        unbinder.unbind();
        getPresenter().onDetach();
    }
}
