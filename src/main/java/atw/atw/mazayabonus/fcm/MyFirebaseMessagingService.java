package atw.atw.mazayabonus.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.coupons_map.ui.activities.CouponsMapActivity;
import atw.atw.mazayabonus.splash.SplashActivity;
import atw.atw.mazayabonus.utils.App;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Turns incoming push messages of data type "1" with a notification part into notifications that
 * open the coupons map at the sent location.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Counter shared by the service instances the system creates, so each notification gets its own
     * id and does not replace the previous one.
     */
    private static int notificationId = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        String type = remoteMessage.getData().get("type");
        // A data-only message has no notification part, so it has no body and posts nothing.
        String body = remoteMessage.getNotification() == null ? null : remoteMessage.getNotification().getBody();


        Log.d("MessageNotification", "Message data payload: " + remoteMessage.getData().get("type"));

        if (remoteMessage.getNotification() != null && remoteMessage.getData().size() > 0 && "1".equals(type)) {
            sendNotification(remoteMessage.getNotification().getTitle(),
                    remoteMessage.getNotification().getBody(),
                    remoteMessage.getData().get("lat"),
                    remoteMessage.getData().get("lng"));
            Log.i("gggggg",remoteMessage.getNotification().getTitle());
            Log.i("gggggg",remoteMessage.getNotification().getBody());
            Log.i("gggggggg",remoteMessage.getData().get("lng"));
            Log.i("gggggggg",remoteMessage.getData().get("lat"));


        }


    }

    private void sendNotification1(String messageBody, String title) {
        Intent intent = new Intent(this, CouponsMapActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder noBuilder = new NotificationCompat.Builder(this);
        noBuilder.setContentTitle(title).setContentText(messageBody).setAutoCancel(true).setContentIntent(pendingIntent);
        NotificationManager noManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        noManager.notify(0, noBuilder.build());
    }

    /**
     * lat and lng must be parseable decimals; null or text such as "abc" makes parseDouble throw
     * before anything is shown.
     */
    public void sendNotification(String title, String body, String lat, String lng) {
        Intent intent = new Intent(this, CouponsMapActivity.class);
        intent.putExtra(SplashActivity.LATLNG_KEY,new LatLng(Double.parseDouble(lat),Double.parseDouble(lng)));
        // The request code is the id this notification gets below, so FLAG_CANCEL_CURRENT does not
        // cancel the pending intents of earlier notifications.
        PendingIntent pIntent = PendingIntent.getActivity(this, notificationId + 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(App.app, "Channel")
                .setSmallIcon(R.drawable.mazaya_logo)
                .setContentTitle(title)
                .setContentText(body).setChannelId("Channel").setContentIntent(pIntent);

        NotificationManager notificationManager = (NotificationManager) App.app.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel notificationChannel = null;
        // Notification channels exist only from Android O; on older versions the channel id is
        // ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel("Channel", "ChannelName", NotificationManager.IMPORTANCE_HIGH);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel that already exists is allowed, so calling this on every message
            // is harmless.
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Issue the notification.
        notificationId = notificationId+1;
        notificationManager.notify(notificationId, mBuilder.build());
    }
}
