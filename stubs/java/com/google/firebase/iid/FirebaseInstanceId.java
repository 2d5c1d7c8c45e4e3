// Stand-in for Firebase's FirebaseInstanceId: no push token can be had here, so getToken
// returns null unless a test has set one with setToken.
package com.google.firebase.iid;

public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private volatile String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    /** Test-facing: the token getToken returns from now on (null: none). */
    public void setToken(String token) {
        this.token = token;
    }
}
