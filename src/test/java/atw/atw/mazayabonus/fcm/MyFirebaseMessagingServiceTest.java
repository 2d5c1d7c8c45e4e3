/*
 * Feeds messages straight into the service's onMessageReceived and reads back what the
 * notification manager holds. A type "1" push with lat and lng posts one notification; its tap
 * intent targets the coupons map and carries that point as a LatLng extra. Following that intent
 * opens a map showing the coupons near the point. Pushes of another type, with no title and body,
 * or with no type post nothing. Each test builds its own service, and posted() reads the manager's
 * notifications afresh on every call.
 */
package atw.atw.mazayabonus.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import atw.atw.mazayabonus.coupons_map.CouponsMapActivityTest;
import atw.atw.mazayabonus.coupons_map.ui.activities.CouponsMapActivity;
import atw.atw.mazayabonus.coupons_map.ui.dto.CouponAndBranch;
import atw.atw.mazayabonus.support.AppTestCase;

/**
 * A push through the Firebase stand-in: a type "1" message posts a notification whose tap opens
 * the nearby-coupons map at the pushed point; other types post nothing.
 */
public class MyFirebaseMessagingServiceTest extends AppTestCase {

    /**
     * Push data carries only strings, so the coordinates are strings too; the fixed title and body
     * are what the notification checks expect to find.
     */
    private static RemoteMessage push(String type, String lat, String lng) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("lat", lat);
        data.put("lng", lng);
        return new RemoteMessage(data, "New offers near you", "Two coupons are near you");
    }

    private static List<Notification> posted() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads what the system notification service holds through its Robolectric shadow, so no
        // real notification tray is needed.
        return shadowOf(nm).getAllNotifications();
    }

    @Test
    public void aNearbyPushPostsANotificationThatOpensTheMapAtItsPoint() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(push("1", "24.7136", "46.6753"));

        assertEquals(1, posted().size());
        Notification notification = posted().get(0);
        assertEquals("New offers near you", shadowOf(notification).getContentTitle().toString());
        assertEquals("Two coupons are near you", shadowOf(notification).getContentText().toString());
        // The saved intent is the one the PendingIntent wraps, so the tap can be checked and
        // replayed without a click.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CouponsMapActivity.class.getName(), tap.getComponent().getClassName());
        // The strings must have been parsed to doubles, since LatLng equality compares numeric
        // values.
        assertEquals(new LatLng(24.7136, 46.6753), tap.getParcelableExtra("CouponMapLatLngKey"));

        // Riyadh: the electronics coupon at King Fahd Road, the dessert at Olaya, both branches.
        CouponsMapActivity map = CouponsMapActivityTest.open(tap, 5);
        // Each marker's tag holds the CouponAndBranch behind it, so the coupon name ties the shown
        // marker to an offer near the pushed point.
        CouponAndBranch first = (CouponAndBranch) CouponsMapActivityTest.map(map).getMarkers().get(1).getTag();
        assertEquals("15% off electronics", first.getName());
    }

    @Test
    public void onlyNearbyPushesPostAndEachGetsItsOwnNotification() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Type "2" carries the same fields and title, so the empty list shows the type alone
        // decides.
        service.onMessageReceived(push("2", "30.0444", "31.2357"));
        assertTrue(posted().isEmpty());

        // Two type "1" pushes at different points leave two notifications, so the second does not
        // replace the first.
        service.onMessageReceived(push("1", "30.0444", "31.2357"));
        service.onMessageReceived(push("1", "29.9602", "31.2569"));
        assertEquals(2, posted().size());
    }

    @Test
    public void aDataOnlyPushPostsNothing() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Only a data map, with a null title and body.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("type", "2"), null, null));
        assertTrue(posted().isEmpty());
    }

    @Test
    public void aPushWithoutATypePostsNothing() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A title, body and lat but no type key: nothing is posted.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("lat", "30.0444"), "Hello", "News"));
        assertTrue(posted().isEmpty());
    }
}
