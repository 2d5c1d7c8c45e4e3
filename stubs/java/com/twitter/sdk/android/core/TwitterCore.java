// Stand-in for Twitter Kit's TwitterCore: no Twitter service is reached here and no keys are
// needed; it only holds the session manager of the stand-in sign-in (TwitterAuthClient).
package com.twitter.sdk.android.core;

public class TwitterCore {

    private static final TwitterCore INSTANCE = new TwitterCore();

    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();

    private TwitterCore() {
    }

    /**
     * Needs no Twitter.initialize first; Twitter Kit throws until then.
     */
    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }
}
