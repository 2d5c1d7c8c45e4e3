/*
 * Runs as a started service that registers itself once with each location provider the device has,
 * then reacts to fixes. Each fix is written to the preferences on the main thread. The web fetch
 * and the store write are queued on one background thread, so saves run one at a time in the order
 * fixes arrive. When the service ends, the location listener is removed before the executor is
 * shut down.
 */
package atw.atw.mazayabonus.location_service.ui.classes;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.coupons_map.ui.dto.CouponAndBranch;
import atw.atw.mazayabonus.database.dto.DatabaseBody;
import atw.atw.mazayabonus.database.model.BranchModel;
import atw.atw.mazayabonus.database.model.CouponModel;
import atw.atw.mazayabonus.location_service.ui.PreviousLocation;
import atw.atw.mazayabonus.profile.business.ProfileBusiness;
import atw.atw.mazayabonus.profile.model.dto.NearbyCouponBody;
import atw.atw.mazayabonus.profile.model.dto.NearbyCouponResponse;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Nearby tracking, started by the home screen while the tracking permission is on and stopped by
 * the settings and sign-out. On each location fix it remembers the location and keeps the coupons
 * and branches near it in the local store (inserted when the store is empty, updated otherwise).
 */
public class LocationService extends Service implements LocationListener {

    /**
     * A new fix is reported after at least a minute and 100 metres.
     */
    private static final long MIN_TIME_MS = 60000;
    private static final float MIN_DISTANCE_M = 100;

    /**
     * Stays null until the permission check passes, so it marks whether updates are already
     * requested; onStartCommand and onDestroy both test it.
     */
    private LocationManager locationManager;
    /**
     * One worker thread, so a save's empty-store check and its insert or update never overlap with
     * another save from this service.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final ProfileBusiness business = new ProfileBusiness();
    private final SharedPreferenceManagerImpl sharedPreferenceManager =
            new SharedPreferenceManagerImpl(App.app);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every startService call lands here; without the guard each call would add another
        // listener registration.
        if (locationManager == null) {
            requestLocationUpdates();
        }
        // Asks the system to recreate the service after its process is killed; the intent is not
        // read, so a null one on restart is harmless.
        return START_STICKY;
    }

    /**
     * Listens on the GPS and network providers; without the location permission the service stops.
     */
    private void requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            stopSelf();
            return;
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only providers the device lists are requested, since asking LocationManager for an
        // unknown provider throws IllegalArgumentException.
        List<String> providers = locationManager.getAllProviders();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (providers.contains(provider)) {
                // Called from the main thread, so fixes are delivered on the main looper; with
                // both providers present the same listener gets fixes from each.
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        final double lat = location.getLatitude();
        final double lng = location.getLongitude();
        // Saved before the fetch, so it is kept even when the coupon request later fails.
        sharedPreferenceManager.setPreviousLocation(new PreviousLocation(lat, lng));
        // The web call and the Room store both block, so they run off the main thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                saveNearbyCoupons(lat, lng);
            }
        });
    }

    private void saveNearbyCoupons(double lat, double lng) {
        try {
            // Coordinates go as text, e.g. 30.0444 becomes "30.0444", with the device language
            // such as "en".
            NearbyCouponResponse response = business.getNearbyCoupons(new NearbyCouponBody(
                    String.valueOf(lat), String.valueOf(lng), Locale.getDefault().getLanguage()));
            // Any other code drops this fix: nothing is written and the next fix tries again.
            if (response.getCode() != 200) {
                return;
            }
            DatabaseBody databaseBody = new DatabaseBody(toCouponModels(response.getNearbyCoupons()),
                    toBranchModels(response.getNearbyBranches()));
            // A null nearby coupon model means the store is still empty, so the first save inserts
            // and later ones update.
            if (business.getCouponFromDatabase().getNearbyCouponModel() == null) {
                business.addToDatabase(databaseBody);
            } else {
                business.updateDatabase(databaseBody);
            }
        } catch (UiException e) {
            // A failed fetch or store write is only logged; the store keeps its previous content.
            Log.w("LocationService", "nearby coupons not loaded", e);
        }
    }

    private static List<CouponModel> toCouponModels(List<CouponAndBranch> coupons) {
        List<CouponModel> couponModels = new ArrayList<>();
        // A missing list becomes an empty one, so DatabaseBody always gets a list.
        if (coupons != null) {
            for (CouponAndBranch coupon : coupons) {
                couponModels.add(new CouponModel(coupon.getId(), coupon.getName(), coupon.getVendor(),
                        coupon.getLat(), coupon.getLng()));
            }
        }
        return couponModels;
    }

    private static List<BranchModel> toBranchModels(List<CouponAndBranch> branches) {
        List<BranchModel> branchModels = new ArrayList<>();
        if (branches != null) {
            for (CouponAndBranch branch : branches) {
                branchModels.add(new BranchModel(branch.getId(), branch.getAddress(), branch.getPhone(),
                        branch.getLat(), branch.getLng()));
            }
        }
        return branchModels;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            // Updates are removed first so no new fix can queue work on an executor that has been
            // shut down; shutdown still lets an already queued save finish.
            locationManager.removeUpdates(this);
        }
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
