/*
 * Checks the nearby-coupons map opened with a LatLng extra. The first marker is the user's own
 * point, untagged and azure, and the camera centres on it. The other markers carry a
 * CouponAndBranch tag: coupons first, then branches. Tapping a tagged marker opens a coupon or
 * branch sheet, which is read as the newest fragment. Tapping the user's marker opens nothing.
 * open and map are public so other tests can open the map the same way.
 */
package atw.atw.mazayabonus.coupons_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.coupons_map.ui.activities.CouponsMapActivity;
import atw.atw.mazayabonus.coupons_map.ui.dto.CouponAndBranch;
import atw.atw.mazayabonus.coupons_map.ui.fragemnts.BranchDetailsSheetFragment;
import atw.atw.mazayabonus.coupons_map.ui.fragemnts.CouponDetailsSheetFragment;
import atw.atw.mazayabonus.support.AppTestCase;

/**
 * The nearby-coupons map opened with a point: what the server finds near it, as tagged markers,
 * and the coupon and branch sheets their taps open.
 */
public class CouponsMapActivityTest extends AppTestCase {

    /** Opens the map as the start and the push do and waits until it holds this many markers. */
    public static CouponsMapActivity open(Intent intent, int markers) {
        CouponsMapActivity activity = Robolectric.buildActivity(CouponsMapActivity.class, intent).setup().get();
        // Waits on the marker count because the markers arrive after the server's answer, not
        // during setup.
        waitFor(() -> map(activity).getMarkers().size() == markers);
        return activity;
    }

    public static GoogleMap map(CouponsMapActivity activity) {
        return ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    private static Fragment sheet(CouponsMapActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The newest fragment is taken as the sheet, so this must be called after the tap that
        // adds one.
        return fragments.get(fragments.size() - 1);
    }

    private static String text(Fragment sheet, int id) {
        return ((TextView) sheet.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void showsWhatIsNearAndOpensTheCouponOrBranchSheet() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponsMapActivity.class);
        intent.putExtra("CouponMapLatLngKey", new LatLng(30.0444, 31.2357));
        // Five markers: the user's point plus two coupons and two branches.
        CouponsMapActivity activity = open(intent, 5);
        GoogleMap map = map(activity);

        Marker user = map.getMarkers().get(0);
        assertNull(user.getTag());
        assertEquals(BitmapDescriptorFactory.HUE_AZURE, user.getIcon().getHue(), 0f);
        assertEquals(new LatLng(30.0444, 31.2357), map.getCameraPosition().target);
        // The camera is centred on the given point at zoom 13.
        assertEquals(13f, map.getCameraPosition().zoom, 0f);
        // Coupons first, then branches, each nearest first (Tahrir Square, then Garden City).
        List<String> items = new ArrayList<>();
        // subList(1, 5) skips the untagged user marker at index 0.
        for (Marker m : map.getMarkers().subList(1, 5)) {
            CouponAndBranch item = (CouponAndBranch) m.getTag();
            // A true type flag marks a coupon, false a branch.
            items.add((item.isType() ? "coupon " : "branch ") + item.getName());
        }
        assertEquals("[coupon 20% off dinner, coupon Free dessert, branch Nile Grill, branch Sweet Corner]", items.toString());
        // Index 2 is the second coupon, placed at its branch's coordinates.
        assertEquals(new LatLng(30.0366, 31.2306), map.getMarkers().get(2).getPosition());

        int before = activity.getSupportFragmentManager().getFragments().size();
        map.clickMarker(user);
        // Lets pending work run once, so a sheet the tap had added would be counted.
        waitFor(() -> true);
        assertEquals(before, activity.getSupportFragmentManager().getFragments().size());

        map.clickMarker(map.getMarkers().get(2));
        waitFor(() -> sheet(activity) instanceof CouponDetailsSheetFragment);
        Fragment coupon = sheet(activity);
        assertEquals("Free dessert", text(coupon, R.id.coupon_sheet_name_txt));
        assertEquals("A free dessert with any main course.", text(coupon, R.id.coupon_sheet_desc_txt));
        assertEquals("Sweet Corner", text(coupon, R.id.coupon_sheet_vendorname_txt));
        assertEquals("40 Corniche, Garden City, Cairo", text(coupon, R.id.coupon_sheet_address_txt));
        assertEquals("+20 2 2794 3333", text(coupon, R.id.coupon_sheet_phone_txt));
        assertEquals("09:00", text(coupon, R.id.coupon_sheet_open_txt));
        assertEquals("22:00", text(coupon, R.id.coupon_sheet_close_txt));
        // A tapped coupon marker opens a sheet without showing an info window.
        assertTrue(map.getInfoWindowMarker() == null);

        // Index 3 is the first branch, the one nearest the point.
        map.clickMarker(map.getMarkers().get(3));
        waitFor(() -> sheet(activity) instanceof BranchDetailsSheetFragment);
        Fragment branch = sheet(activity);
        assertEquals("12 Tahrir Square, Cairo", text(branch, R.id.branch_sheet_address_txt));
        assertEquals("+20 2 2575 1111", text(branch, R.id.branch_sheet_phone_txt));
        assertEquals("12:00", text(branch, R.id.branch_sheet_open_txt));
        assertEquals("23:59", text(branch, R.id.branch_sheet_close_txt));
    }
}
