/*
 * Opens Home as a signed-in member and checks it as the app's hub. Each drawer entry swaps in its
 * own screen. Home seeds a country code when none is stored and keeps a chosen one. The location
 * service starts only when the stored tracking preference allows it, and the header name stays
 * empty when only the token is stored. The action bar title follows the drawer entry, even when a
 * back-stack pop from a package's details passes through the shop.
 */
package atw.atw.mazayabonus.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.discounts.ui.fragments.DiscountsFragment;
import atw.atw.mazayabonus.filter_offer_finder.ui.fragments.FilterOfferFinderFragment;
import atw.atw.mazayabonus.history.ui.fragments.HistoryFragment;
import atw.atw.mazayabonus.location_service.ui.classes.LocationService;
import atw.atw.mazayabonus.my_card.fragments.MyCardFragment;
import atw.atw.mazayabonus.package_details.ui.fragments.PackageDetailsFragment;
import atw.atw.mazayabonus.packages.ui.fragments.PackagesFragment;
import atw.atw.mazayabonus.points.ui.fragments.PointsFragment;
import atw.atw.mazayabonus.profile.ui.fragments.ProfileFragment;
import atw.atw.mazayabonus.settings.ui.fragments.SettingFragment;
import atw.atw.mazayabonus.store_finder_map.ui.fragments.StoreFinderFragment;
import atw.atw.mazayabonus.voucher.ui.fragments.VoucherFragment;

/**
 * Home as the hub: its drawer opens every top-level member screen; it seeds the country code and
 * starts tracking as the preferences say; a missing stored user leaves the header empty.
 */
public class HomeActivityTest extends MemberAreaTestCase {

    @Test
    public void drawerOpensEachMemberScreen() {
        openHome(PLATINUM);
        // No country was stored before openHome, so this is the value Home seeds.
        assertEquals("EG", prefs().getCountryCode());
        assertEquals("", text(R.id.nav_header_name_txt));
        // With the tracking preference unset, the activity's shadow records no service start.
        assertNull("tracking is off", shadowOf(home).getNextStartedService());
        // The two arrays run in parallel: entry i must open a screen of class i, and the failure
        // message names the class that did not match.
        int[] items = {R.id.nav_profile, R.id.nav_shop, R.id.nav_vouchers, R.id.nav_discounts, R.id.nav_history,
                R.id.nav_wallet, R.id.nav_store_finder, R.id.nav_offer_finder, R.id.nav_settings, R.id.nav_my_card};
        Class<?>[] screens = {ProfileFragment.class, PackagesFragment.class, VoucherFragment.class, DiscountsFragment.class,
                HistoryFragment.class, PointsFragment.class, StoreFinderFragment.class, FilterOfferFinderFragment.class,
                SettingFragment.class, MyCardFragment.class};
        for (int i = 0; i < items.length; i++) {
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(navigate(items[i])));
        }
        // Returning to an entry already visited must still set its title.
        navigate(R.id.nav_history);
        assertEquals("History", home.getSupportActionBar().getTitle().toString());

        // the shop, popped on the way from a package to another entry, does not retitle it
        navigate(R.id.nav_shop);
        RecyclerView packages = view(R.id.packages_recycler);
        waitFor(() -> packages.getAdapter() != null && packages.getAdapter().getItemCount() > 0);
        // The list is given a size before the click, because rows that were never laid out have no
        // view holder to tap.
        layout(packages, 1080, 1920);
        click(packages.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(shown() instanceof PackageDetailsFragment);
        // Leaving the details for Vouchers pops the shop on the way, and the title must end as
        // Vouchers, not as the popped shop's.
        navigate(R.id.nav_vouchers);
        assertEquals("Vouchers", home.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void trackingPermissionStartsTheLocationService() {
        // Both preferences are stored before Home is built, so its start-up reads them.
        prefs().setTrackingPermission(1);
        prefs().updateCountryCode("SA");
        openHome(GOLD);
        assertEquals(LocationService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        assertEquals("a chosen country is kept", "SA", prefs().getCountryCode());
    }
}
