/*
 * Opens the shop for a member through ShopTestCase and checks its three strips, packages, products
 * and points, which load for the country code stored in prefs. Calling onRefresh loads them again,
 * reading the country anew. Each strip has a not-found text that is visible only when that strip
 * is empty. Other tests show that restarting Home does not list an item twice and that a missing
 * picture hides the row's spinner. They also cover the suspended account's dialog and the screen
 * and id argument each kind of card opens.
 */
package atw.atw.mazayabonus.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.package_details.ui.fragments.PackageDetailsFragment;
import atw.atw.mazayabonus.packages.ui.fragments.PackagesFragment;
import atw.atw.mazayabonus.points_details.ui.fragments.PointsDetailsFragment;
import atw.atw.mazayabonus.product_details.ui.fragments.ProductDetailsFragment;

/**
 * Browsing the shop: the strips come from the server's catalogue for the stored country.
 */
public class PackagesFragmentTest extends ShopTestCase {

    @Test
    public void shopFillsStripsForCountryAndRefreshReloadsIt() {
        openShop("gold-token", "g");
        assertEquals("Shop", home.getSupportActionBar().getTitle());
        RecyclerView packages = view(R.id.packages_recycler);
        // With the stored country left unchanged: three packages, one product and one points item.
        assertEquals(3, count(packages));
        assertEquals(1, count(view(R.id.products_recycler)));
        assertEquals(1, count(view(R.id.points_recycler)));
        assertFalse(visible(R.id.tvPackagesNotFound) || visible(R.id.tvProductsNotFound) || visible(R.id.tvPointsNotFound));
        assertEquals("Dining Package", rowText(packages, 0, R.id.package_item_name));
        assertEquals("Travel Mug", rowText(view(R.id.products_recycler), 0, R.id.package_item_name));

        // Another country and a pull to refresh: Saudi Arabia sells two packages and no product.
        prefs().updateCountryCode("SA");
        // onRefresh is called directly instead of swiping, and the spinner turning off marks the
        // end of the reload.
        SwipeRefreshLayout swipe = view(R.id.swipe);
        ((PackagesFragment) shown()).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        // The packages list is the same view as before the refresh; only its contents change, now
        // to two rows.
        assertEquals(2, count(packages));
        assertEquals(0, count(view(R.id.products_recycler)));
        assertEquals("Riyadh Package", rowText(packages, 1, R.id.package_item_name));
        // The points strip holds one item in both countries.
        assertEquals(1, count(view(R.id.points_recycler)));
        assertTrue(visible(R.id.tvProductsNotFound));
        assertFalse(visible(R.id.tvPackagesNotFound));

        // Back to Egypt, which sells a product: its not-found text goes again.
        prefs().updateCountryCode("EG");
        ((PackagesFragment) shown()).onRefresh();
        // Again waits for the spinner to turn off, so the counts below come from the reloaded
        // catalogue.
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(1, count(view(R.id.products_recycler)));
        assertFalse(visible(R.id.tvProductsNotFound));
    }

    @Test
    public void comingBackToTheShopShowsEachItemOnce() {
        openShop("gold-token", "g");
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // Stopping and starting Home makes the shop load again; the packages strip must still
        // count 3, not 6.
        host.callActivityOnStop(home);
        host.callActivityOnStart(home);
        waitFor(() -> !((SwipeRefreshLayout) view(R.id.swipe)).isRefreshing());
        assertEquals(3, count(view(R.id.packages_recycler)));
    }

    @Test
    public void anItemWithoutAPictureHidesItsSpinner() {
        synchronized (server) {
            // Under the server's lock, shop item 4 loses its image before the shop loads; the
            // check below expects it as the first product row.
            server.byId("shop_items", 4).remove("image");
        }
        openShop("gold-token", "g");
        assertEquals(View.GONE, row(view(R.id.products_recycler), 0).findViewById(R.id.package_item_progress).getVisibility());
    }

    @Test
    public void countryWithNothingForSaleShowsEveryNotFoundText() {
        // The country is set before opening, so the very first load uses it.
        prefs().updateCountryCode("AE");
        openShop("gold-token", "g");
        assertTrue(visible(R.id.tvPackagesNotFound) && visible(R.id.tvProductsNotFound) && visible(R.id.tvPointsNotFound));
    }

    @Test
    public void suspendedAccountGetsTheSuspendedDialog() {
        // openShop still waits for the refresh to end, so the dialog has already been shown by the
        // time it returns.
        openShop("suspended-token", "g");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Suspended  user", org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
        // A suspended account gets no packages.
        assertEquals(0, count(view(R.id.packages_recycler)));
    }

    @Test
    public void cardTypeOpensItsOwnScreen() {
        openShop("gold-token", "g");
        tapCard(R.id.products_recycler, 0, ProductDetailsFragment.class);
        // backToShop waits for the reload, so the next strip's rows are laid out fresh before the
        // tap.
        backToShop();
        tapCard(R.id.points_recycler, 0, PointsDetailsFragment.class);
        // A points card passes its id to the details screen as the string "5" under
        // "PointsDetailsId".
        assertEquals("5", shown().getArguments().getString("PointsDetailsId"));
        backToShop();
        tapCard(R.id.packages_recycler, 1, PackageDetailsFragment.class);
        // A package card passes its id as a string under "Id_Key"; position 1 carries "2".
        assertEquals("2", shown().getArguments().getString("Id_Key"));
    }
}
