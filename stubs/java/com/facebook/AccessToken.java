// Stand-in for the Facebook SDK's AccessToken: no Facebook service is reached here, so a token
// also carries the signed-in user's profile that GraphRequest's "me" request answers with.
// A token exists only when a test made one (see LoginManager.setNextLogInAccount).
package com.facebook;

public final class AccessToken {

    private static volatile AccessToken currentAccessToken;

    private final String token;
    private final String userId;
    final String firstName;
    final String lastName;
    final String email;

    /** Test-facing: a token for this user; names and email may be null (left out of "me"). */
    public AccessToken(String token, String userId, String firstName, String lastName, String email) {
        this.token = token;
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    /** The signed-in user's token, or null when signed out. */
    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        // Only sets the field; the SDK's also stores and broadcasts it.
        currentAccessToken = accessToken;
    }
}
