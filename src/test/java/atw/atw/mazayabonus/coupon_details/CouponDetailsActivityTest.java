/*
 * Follows a coupon from a package's details to its own screen. The tapped coupon row starts an
 * intent carrying the package and coupon ids. The test builds CouponDetailsActivity from that same
 * intent and waits for the coupon to load. It then opens the addresses sheet and checks its two
 * branch rows.
 */
package atw.atw.mazayabonus.coupon_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.coupon_details.ui.activities.CouponDetailsActivity;
import atw.atw.mazayabonus.coupon_details.ui.fragments.CouponAddressesBottomFragment;
import atw.atw.mazayabonus.package_details.ui.fragments.PackageDetailsFragment;
import atw.atw.mazayabonus.packages.ShopTestCase;

/**
 * Tapping a coupon of a package opens its details, and its branch addresses in a sheet.
 */
public class CouponDetailsActivityTest extends ShopTestCase {

    @Test
    public void packageCouponShowsItsDetailsAndBranchAddresses() {
        openShop("gold-token", "g");
        tapCard(R.id.packages_recycler, 0, PackageDetailsFragment.class);
        RecyclerView coupons = view(R.id.packDetails_copoun_recycler);
        waitFor(() -> count(coupons) == 2);
        tapRow(coupons, 0);
        // Robolectric records the started intent but does not launch it, so the activity is built
        // from it by hand below.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CouponDetailsActivity.class.getName(), started.getComponent().getClassName());
        // Both ids travel as strings under keys taken from string resources.
        assertEquals("1", started.getStringExtra(home.getString(R.string.package_id_key)));
        assertEquals("1", started.getStringExtra(home.getString(R.string.coupon_id_string)));

        CouponDetailsActivity activity = Robolectric.buildActivity(CouponDetailsActivity.class, started).setup().get();
        TextView name = activity.findViewById(R.id.couponDetails_name_txt);
        // The name text stays empty until the coupon has loaded, so its length marks the end of
        // loading.
        waitFor(() -> name.length() > 0);
        assertEquals("20% off dinner", name.getText().toString());
        assertEquals("Nile Grill", ((TextView) activity.findViewById(R.id.couponDetails_vendor_txt)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.couponDetails_expired_txt)).getText().toString().endsWith(" 2030-12-31"));
        assertTrue(activity.findViewById(R.id.couponDetails_progress).getVisibility() != View.VISIBLE);

        click(activity.findViewById(R.id.couponDetails_addresses_txt));
        Fragment sheet = null;
        // Searches all fragments for the sheet; if several match, the last one is kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponAddressesBottomFragment) sheet = f;
        }
        RecyclerView addresses = sheet.getView().findViewById(R.id.coupon_address_recycler);
        assertEquals(2, count(addresses));
        assertEquals("12 Tahrir Square, Cairo", rowText(addresses, 0, R.id.coupon_address_item_txt));
        assertEquals("5 Road 9, Maadi, Cairo", rowText(addresses, 1, R.id.coupon_address_item_txt));
    }
}
