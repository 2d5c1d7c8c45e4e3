/*
 * Runs the login screen's logic: it checks form fields, sends email or social login requests
 * through LoginBusiness in a background operation, and reports loading, results and errors to the
 * view. Social sign-in is split up: getFacebookUser or getTwitterUser builds a SocialUser from the
 * provider and hands it to the view through populateSocialUserAccount, and getLoginWithSocial
 * sends a LoginSocialBody to the server separately. Facebook results arrive in onCompleted,
 * because this class is its own Graph callback. On a connection failure, each login method gives
 * the view a retry action that calls the same method again with the same arguments.
 */
package atw.atw.mazayabonus.login.ui.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.base.baseListners.Request_fail_dialog_action_listener;
import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.login.business.LoginBusiness;
import atw.atw.mazayabonus.login.model.dto.LoginBody;
import atw.atw.mazayabonus.login.model.dto.LoginResponse;
import atw.atw.mazayabonus.login.model.dto.LoginSocialBody;
import atw.atw.mazayabonus.login.model.dto.LoginSocialResponse;
import atw.atw.mazayabonus.login.model.dto.SocialUser;
import atw.atw.mazayabonus.login.ui.view.LoginView;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenterImpl extends LoginPresenter implements GraphRequest.GraphJSONObjectCallback {

   private LoginBusiness business;
    /**
     * Holds the Facebook id that getFacebookData reads from each Graph response.
     */
    private String id;
    private String emailPatternString = "[a-zA-Z0-9._-]+@[a-zA-Z0-9._-]+\\.+[a-zA-Z]+";

    public LoginPresenterImpl() {
        business = new LoginBusiness();
    }



    @Override
    public void getLoginData(LoginBody body,int req_code) {

// Both email checks may report, and the later empty-email message replaces the format message when
// the field is blank. The request goes only with a well-formed email and a password.
if (!body.getEmail().matches(emailPatternString)){
    getView().errorEmailLogin(getView().getRunningActivity().getString(R.string.must_valid_email));
}
if (body.getEmail().trim().length()==0){
    getView().errorEmailLogin(getView().getRunningActivity().getString(R.string.please_enter_your_email));
}if (body.getPassword().trim().length()==0){
            getView().errorPasswordLogin(getView().getRunningActivity().getString(R.string.please_enter_your_password));

        }else if (body.getEmail().matches(emailPatternString)) {

// Loading is keyed by req_code, and both the success and failure paths hide it with the same code.
getView().showLoading(req_code);
    // business.getLoginData runs inside performAsyncOperation, and its result reaches onSuccess as
    // an Object that is cast, so here it has to be a LoginResponse.
    performAsyncOperation(() -> business.getLoginData(body)
            , new OnRequestCompletedListener() {
                @Override
                public void onSuccess(Object o) {
                    getView().hideLoading(req_code);
                    LoginResponse response = (LoginResponse) o;
                    // Only code 200 counts as success. Any other server code shows the response
                    // message as a login error.
                    if (response.getCode() == 200) {
                        getView().populateLogin(response);

                    } else {

                        getView().loginError(response.getMessage());
                    }
                }

                @Override
                public void onProgress(Integer integer) {

                }

                @Override
                public void onFail(Exception e) {
                    getView().hideLoading(req_code);
                    // The retry re-runs the whole method, so the fields are checked again before
                    // the request is resent.
                    getView().handleConnectionError(() -> getLoginData(body,req_code));
                }
            });

        }
    }

    /**
     * Builds a Graph "me" request for id, names and email with the login's access token, with this
     * object as the callback, so the answer arrives in onCompleted. The request is started from a
     * new thread, and the caller waits through join for that thread to end, which is why
     * InterruptedException is declared.
     */
    @Override
    public void getFacebookUser(LoginResult result) throws InterruptedException {

        GraphRequest request = GraphRequest.newMeRequest(result.getAccessToken(),
                this);
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id, first_name, last_name, email");
        request.setParameters(parameters);

        Thread thread = new Thread(() -> {
            request.executeAsync();
        });
        thread.start();
        thread.join();
    }

    /**
     * Shows loading, then asks Twitter to authorize in the given activity. On success it builds a
     * SocialUser from the session's user name and numeric id, then requests the email. The user
     * reaches the view only after the email arrives.
     */
    @Override
    public void getTwitterUser(TwitterAuthClient twitterAuthClient,Activity activity) {
        getView().showLoading();
        twitterAuthClient.authorize(activity, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                getView().hideLoading();
                TwitterSession session = result.data;
                SocialUser user=new SocialUser();
                user.setNameUser(session.getUserName());
                user.setId(String.valueOf(session.getId()));
                // The email request uses the session manager's active session, not result.data.
                TwitterSession activeSession = TwitterCore.getInstance().getSessionManager().getActiveSession();
                TwitterAuthToken authToken = activeSession.getAuthToken();

                twitterAuthClient.requestEmail(activeSession, new Callback<String>() {
                    @Override
                    public void success(Result<String> result) {
                        String data = result.data;

                        user.setEmail(data);

                        getView().populateSocialUserAccount(user);
                    }

                    // If the email request fails, populateSocialUserAccount is never called and
                    // the user is told, as when authorization fails.
                    @Override
                    public void failure(TwitterException e) {

                        Log.i("fail twitter",String.valueOf(e.getMessage()));
                        getView().twitterError(getView().getRunningActivity().getString(R.string.check_your_internet_connection));

                    }
                });
            }

            @Override
            public void failure(TwitterException e) {

                getView().hideLoading();
                getView().twitterError(getView().getRunningActivity().getString(R.string.check_your_internet_connection));

            }
        });


    }

    /**
     * Follows the same flow as getLoginData but without field checks. Code 200 hands the response
     * to populateLoginWithSocial, code 501 is handled apart through noCompletedData, and any other
     * code shows the server message.
     */
    @Override
    public void getLoginWithSocial(LoginSocialBody body,int req_code) {

        getView().showLoading(req_code);
        performAsyncOperation(() -> business.getLoginWithSocial(body)
                , new OnRequestCompletedListener() {
                    @Override
                    public void onSuccess(Object o) {
                        getView().hideLoading(req_code);
                        LoginSocialResponse response = (LoginSocialResponse) o;
                        if (response.getCode() == 200) {
                            getView().populateLoginWithSocial(response);

                        } else if (response.getCode()==501){
                            getView().noCompletedData();

                        }
                            else {

                            getView().showLoginWithSocialError(response.getMessage());
                        }
                    }


                    @Override
                    public void onProgress(Integer integer) {

                    }

                    @Override
                    public void onFail(Exception e) {
                        getView().hideLoading(req_code);
                        // The retry action sends the same body and req_code again.
                        getView().handleConnectionError(new Request_fail_dialog_action_listener() {
                            @Override
                            public void positiveAction() {
                              getLoginWithSocial(body,req_code);
                            }
                        });
                    }
                });

    }

    /**
     * Copies id, first_name, last_name and email from the Graph object into a Bundle and skips
     * absent name or email keys, so later getString calls return null for those keys. A
     * JSONException, for example when "id" is missing, makes it return null.
     */
    private Bundle getFacebookData(JSONObject object) {
        try {
            Bundle bundle = new Bundle();
            if (object != null) {
                id = object.getString("id");
            }
            bundle.putString("idFacebook", id);


            if (object.has("first_name"))
                bundle.putString("first_name", object.getString("first_name"));

            if (object.has("last_name"))
                bundle.putString("last_name", object.getString("last_name"));
            if (object.has("email"))
                bundle.putString("email", object.getString("email"));


            return bundle;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * This Graph callback is fired by the request from getFacebookUser. It hides loading and
     * builds the SocialUser the view receives.
     */
    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        getView().hideLoading();

        // the Graph API hands over no object when the request failed
        if (object == null) return;
        Bundle facebookData = getFacebookData(object);
        // A null bundle means the id could not be read, so no user is passed on.
        if (facebookData == null) return;
        SocialUser user=new SocialUser();
        user.setId(facebookData.getString("idFacebook"));
        user.setEmail(facebookData.getString("email"));
        facebookData.getString("email");
        // The display name is the first and last name joined by one space.
        user.setNameUser(facebookData.getString("first_name")+" "+facebookData.getString("last_name"));
        getView().populateSocialUserAccount(user);
    }
}
