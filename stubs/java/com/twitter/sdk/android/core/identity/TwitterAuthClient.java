// Stand-in for Twitter Kit's TwitterAuthClient: sign-in with Twitter can't run here and needs no
// keys. authorize reports failure unless a test's own call to setNextAuthorizeSession has given
// the session to sign in; then that session becomes TwitterCore's active session and the
// callback succeeds with it. requestEmail answers with the email given alongside that session.
// Answers come later, on the main thread.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    private static TwitterSession nextSession;
    private static String nextEmail;
    private static TwitterSession signedInSession;
    private static String signedInEmail;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TwitterAuthClient() {
    }

    /**
     * Test-facing: the session the next authorize signs in and the email requestEmail then gives
     * for it (null: no email). Used once; null clears it. Nothing in the app sets it.
     */
    public static void setNextAuthorizeSession(TwitterSession session, String email) {
        nextSession = session;
        nextEmail = email;
    }

    public void authorize(Activity activity, final Callback<TwitterSession> callback) {
        if (activity == null) {
            throw new IllegalArgumentException("activity must not be null");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback must not be null");
        }
        final TwitterSession session = nextSession;
        final String email = nextEmail;
        nextSession = null;
        nextEmail = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (session == null) {
                    callback.failure(new TwitterException("Twitter sign-in was cancelled"));
                    return;
                }
                signedInSession = session;
                signedInEmail = email;
                TwitterCore.getInstance().getSessionManager().setActiveSession(session);
                callback.success(new Result<>(session));
            }
        });
    }

    public void requestEmail(final TwitterSession session, final Callback<String> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The email is given only for the very session object signed in here last; Twitter
                // Kit asks the service for the signed-in user's email.
                if (session != null && session == signedInSession && signedInEmail != null) {
                    callback.success(new Result<>(signedInEmail));
                } else {
                    callback.failure(new TwitterException("no email address for this session"));
                }
            }
        });
    }

    /** The stand-in opens no Twitter screen, so there is no result of its own to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
