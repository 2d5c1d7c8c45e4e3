// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the push service can't run
// here, so nothing delivers messages on its own. A test builds a RemoteMessage and calls the
// app's onMessageReceived on a service it created (e.g. with Robolectric.setupService).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called for each incoming message; does nothing here. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
