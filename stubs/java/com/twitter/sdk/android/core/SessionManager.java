// Stand-in for Twitter Kit's SessionManager: holds the active session of the stand-in sign-in.
package com.twitter.sdk.android.core;

/**
 * Twitter Kit's SessionManager also offers clearActiveSession and sessions by id.
 */
public class SessionManager<T> {

    private volatile T activeSession;

    SessionManager() {
    }

    /** The session of the last successful sign-in, or null. */
    public T getActiveSession() {
        return activeSession;
    }

    public void setActiveSession(T session) {
        this.activeSession = session;
    }
}
