/*
 * Runs the location service under Robolectric, feeding it GPS fixes through the shadow location
 * manager. It reads back two results: the last fix saved in preferences, and the nearby-coupons
 * row the service writes to the Room database from the server's answer. The first test checks that
 * Home starts the service when tracking is allowed. The second shows a later fix rewriting the
 * same row with id "1" and a destroyed service ignoring fixes. The third shows the service
 * stopping itself without the fine-location permission. Coupon and branch lists are reduced to
 * names and ids so they compare as strings.
 */
package atw.atw.mazayabonus.location_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import atw.atw.mazayabonus.database.model.BranchModel;
import atw.atw.mazayabonus.database.model.CouponModel;
import atw.atw.mazayabonus.database.model.NearbyCouponModel;
import atw.atw.mazayabonus.location_service.ui.PreviousLocation;
import atw.atw.mazayabonus.location_service.ui.classes.LocationService;
import atw.atw.mazayabonus.profile.business.ProfileBusiness;
import atw.atw.mazayabonus.voucher.MemberScreenTestCase;

/**
 * Nearby tracking: Home starts the service while tracking is allowed; each location fix is
 * remembered and what the server finds near it is kept in the Room store (insert, then update);
 * a stopped service hears no more fixes.
 */
public class LocationServiceTest extends MemberScreenTestCase {

    /**
     * Simulated elapsed-realtime clock shared by every fix in this class; it only grows, so each
     * fix is later than the one before.
     */
    private static long elapsedSeconds;

    /** The device reports this fix (each a minute after the last, as the service asks). */
    private static void fix(LocationService service, double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        // Adding 61 seconds keeps every gap above a full minute: the first fix sits at 61 s, which
        // is 61_000_000_000 ns, and the second at 122 s.
        elapsedSeconds += 61;
        location.setElapsedRealtimeNanos(elapsedSeconds * 1_000_000_000L);
        // The shadow manager hands the fix to its registered listeners, and idle runs the
        // main-thread work this queues.
        shadowOf((LocationManager) service.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
    }

    /** The stored row, read off the main thread as Room requires. */
    private static NearbyCouponModel stored() {
        // A fresh single-thread executor gives the read a background thread; get() blocks until it
        // is done, and any failure it rethrows becomes an AssertionError.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(() -> new ProfileBusiness().getCouponFromDatabase().getNearbyCouponModel()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            // Shut down on every path, so the worker thread does not outlive the call.
            executor.shutdown();
        }
    }

    private static List<String> coupons(NearbyCouponModel model) {
        // Names keep the stored order, so the toString comparisons also check the order the
        // service saved them in.
        List<String> names = new ArrayList<>();
        for (CouponModel c : model.getSavedCouponArrayList()) names.add(c.getName());
        return names;
    }

    private static List<Integer> branches(NearbyCouponModel model) {
        List<Integer> ids = new ArrayList<>();
        for (BranchModel b : model.getSavedBranchesArraylist()) ids.add(b.getId());
        return ids;
    }

    private static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void homeStartsTrackingAndAFixStoresWhatIsNear() {
        // The permission comes first; without it the service stops itself, as the last test shows.
        allowLocation();
        prefs().setTrackingPermission(1);
        openHome("gold-token", "g");
        // Home's start is only recorded on the application's shadow; the service is then built
        // from that same intent, so it gets whatever Home put in it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) delivers onStartCommand with no flags and start id 1.
        LocationService service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1).get();

        fix(service, 30.0444, 31.2357);
        PreviousLocation remembered = prefs().getPreviousLocation();
        assertEquals(30.0444, remembered.getLat(), 0);
        assertEquals(31.2357, remembered.getLng(), 0);
        // The database write follows the server's answer asynchronously, so the test polls until a
        // row exists.
        waitFor(() -> stored() != null);
        NearbyCouponModel row = stored();
        assertEquals("1", row.getId());
        assertEquals("[20% off dinner, Free dessert]", coupons(row).toString());
        assertEquals("[1, 3]", branches(row).toString());
    }

    @Test
    public void aLaterFixUpdatesTheStoredRowAndAStoppedServiceHearsNoMore() {
        allowLocation();
        // The service is built without Home, and the controller is kept so the test can destroy it
        // later.
        ServiceController<LocationService> controller = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        LocationService service = controller.get();
        fix(service, 30.0444, 31.2357);
        waitFor(() -> stored() != null);

        fix(service, 24.7136, 46.6753);
        // The row already exists from the first fix, so polling for branch 6 is what waits for the
        // second answer.
        waitFor(() -> branches(stored()).contains(6));
        NearbyCouponModel row = stored();
        // The id is still "1": the later fix updated the one row, not added another.
        assertEquals("1", row.getId());
        assertEquals("[15% off electronics, Free dessert]", coupons(row).toString());
        assertEquals("[6, 7]", branches(row).toString());

        // After destroy, a new fix must not reach the service, so the remembered latitude stays at
        // the second fix's value.
        controller.destroy();
        fix(service, 29.9602, 31.2569);
        assertEquals(24.7136, prefs().getPreviousLocation().getLat(), 0);
    }

    @Test
    public void withoutTheLocationPermissionTheServiceStops() {
        LocationService service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1).get();
        // The shadow records that the service called stopSelf, and no fix was remembered.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(prefs().getPreviousLocation());
    }
}
