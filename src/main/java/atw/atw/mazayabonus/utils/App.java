package atw.atw.mazayabonus.utils;

import android.app.Application;

import com.facebook.FacebookSdk;

/**
 * The application; App.app is the context that preferences, presenters and services use.
 */
public class App extends Application {

    public static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that App.app is ready when other code builds preferences from it.
        app = this;
        FacebookSdk.sdkInitialize(getApplicationContext());
    }
}
