package atw.atw.mazayabonus.store_finder_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.store_finder_map.model.Branch;
import atw.atw.mazayabonus.store_finder_map.ui.fragments.StoreFinderFragment;
import atw.atw.mazayabonus.voucher.MemberScreenTestCase;

/**
 * The store finder from Home's drawer: the stored country's branches on the map, the user's
 * marker, a branch's info window, the menu's refresh and a refused country.
 */
public class StoreFinderTest extends MemberScreenTestCase {

    /** Lets the app read this point as the device's last known position. */
    public static void deviceAt(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private GoogleMap map() {
        return ((SupportMapFragment) shown().getChildFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    private static String text(View window, int id) {
        return ((TextView) window.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCountrysBranchesAndTheUserAndRefreshesWithoutDuplicates() {
        deviceAt(30.0444, 31.2357);
        openHome("gold-token", "g");
        assertTrue(navigate(R.id.nav_store_finder) instanceof StoreFinderFragment);
        waitFor(() -> map().getMarkers().size() == 6);

        Marker user = map().getMarkers().get(5);
        assertNull(user.getTag());
        assertEquals(BitmapDescriptorFactory.HUE_AZURE, user.getIcon().getHue(), 0f);
        assertEquals(new LatLng(30.0444, 31.2357), map().getCameraPosition().target);
        assertEquals(10f, map().getCameraPosition().zoom, 0f);

        Marker grill = map().getMarkers().get(0);
        assertEquals(new LatLng(30.0444, 31.2357), grill.getPosition());
        assertEquals("Nile Grill", ((Branch) grill.getTag()).getVendor());
        map().clickMarker(grill);
        View window = map().getInfoWindowView();
        assertEquals("Nile Grill", text(window, R.id.store_name_txt));
        assertEquals("Address: 12 Tahrir Square, Cairo", text(window, R.id.store_address_txt));
        assertEquals("Phone: +20 2 2575 1111", text(window, R.id.store_phone_txt));
        assertEquals("Opens at: 12:00", text(window, R.id.store_open_txt));
        assertEquals("Closes at: 23:59", text(window, R.id.store_close_txt));

        synchronized (server) {
            JsonObject added = server.byId("branches", 3).deepCopy();
            added.addProperty("id", 9);
            added.addProperty("lat", 30.05);
            server.array("branches").add(added);
        }
        shadowOf(home).clickMenuItem(R.id.action_store_refresh);
        waitFor(() -> map().getMarkers().size() == 7);
        assertEquals(new LatLng(30.05, 31.2306), map().getMarkers().get(5).getPosition());
    }

    @Test
    public void aCountryWithoutBranchesShowsTheServersMessage() {
        openHome("gold-token", "g");
        prefs().updateCountryCode("QA");
        navigate(R.id.nav_store_finder);
        waitFor(() -> "There are no branches in this country yet.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(map().getMarkers().isEmpty());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.home_progress).getVisibility());
    }
}
