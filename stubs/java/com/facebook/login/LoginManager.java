// Stand-in for the Facebook SDK's LoginManager: sign-in with Facebook can't run here. A log-in
// reports cancel to the registered callback unless a test's own call to setNextLogInAccount has
// given the account to sign in; then that account's token becomes the current one and the
// callback gets a LoginResult. Either way the answer comes later, on the main thread.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();
    private static AccessToken nextLogInAccount;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // callbackManager is ignored; the SDK's delivers results through it.
        this.callback = callback;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(permissions);
    }

    /**
     * Test-facing: the account the next log-in signs in (used once; null clears it). Without it
     * a log-in is cancelled. Nothing in the app sets it.
     */
    public static void setNextLogInAccount(AccessToken account) {
        nextLogInAccount = account;
    }

    private void logIn(Collection<String> permissions) {
        final AccessToken account = nextLogInAccount;
        nextLogInAccount = null;
        final HashSet<String> granted = new HashSet<>(permissions);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (account != null) {
                    AccessToken.setCurrentAccessToken(account);
                }
                if (callback == null) {
                    return;
                }
                if (account != null) {
                    // All asked permissions count as granted and none denied; a real user may
                    // decline some.
                    callback.onSuccess(new LoginResult(account, granted, Collections.<String>emptySet()));
                } else {
                    callback.onCancel();
                }
            }
        });
    }
}
