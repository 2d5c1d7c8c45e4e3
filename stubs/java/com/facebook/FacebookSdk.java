// Stand-in for the Facebook SDK's FacebookSdk: no Facebook service is reached here. It only keeps
// the application context given to sdkInitialize, which the app reads back through
// getApplicationContext (ProfileBusiness builds its Room database with it).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    /** Keeps context.getApplicationContext(); call it from Application.onCreate. */
    public static synchronized void sdkInitialize(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    /** The context given to sdkInitialize; throws FacebookException when it was never called. */
    public static Context getApplicationContext() {
        Context context = applicationContext;
        if (context == null) {
            throw new FacebookException("FacebookSdk.sdkInitialize(Context) was not called");
        }
        return context;
    }
}
