// Stand-in for Firebase's FirebaseInstanceIdService: the push service can't run here, so no
// token refresh is ever reported; onTokenRefresh runs only if a test calls it.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
