// Stand-in for Twitter Kit's TwitterException: the error type of the stand-in sign-in.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {

    public TwitterException(String message) {
        super(message);
    }
}
