/*
 * On a token refresh, fetches the new Firebase instance-id token and logs a fixed message; the
 * token value is thrown away and is neither stored nor sent.
 */
package atw.atw.mazayabonus.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        FirebaseInstanceId.getInstance().getToken();
        Log.d("Firebase Token", "Refreshed token received");
    }
}
