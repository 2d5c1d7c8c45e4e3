package atw.atw.mazayabonus.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.voucher.ui.fragments.VoucherFragment;

/**
 * The vouchers screen from Home's drawer: the coupons of the packages the member owns, their
 * category and subcategory filters, paging and the not-found and suspended answers.
 */
public class VoucherFragmentTest extends MemberScreenTestCase {

    private RecyclerView coupons() {
        return view(R.id.voucher_recycler);
    }

    private void openVouchers(String token) {
        openHome(token, "g");
        assertTrue(navigate(R.id.nav_vouchers) instanceof VoucherFragment);
        waitFor(() -> !((SwipeRefreshLayout) view(R.id.voucher_swipe)).isRefreshing());
    }

    @Test
    public void listsOwnedCouponsAndFiltersByCategoryAndSubcategory() {
        own(1, 1);
        own(1, 2);
        openVouchers("gold-token");
        assertEquals(Arrays.asList("20% off dinner", "Free dessert", "Two tickets for one"),
                texts(coupons(), R.id.voucher_item_name));
        assertEquals(Arrays.asList("Food & Drink", "Entertainment"),
                texts(view(R.id.vouhers_category_recycler), R.id.voucher_filter_item_txt));
        assertEquals(Arrays.asList("Restaurants", "Cafes", "Cinemas"),
                texts(view(R.id.voucher_subcategory_recycler), R.id.voucher_filter_item_txt));

        tapRow(view(R.id.vouhers_category_recycler), 1);
        waitFor(() -> count(coupons()) == 1);
        assertEquals(Arrays.asList("Two tickets for one"), texts(coupons(), R.id.voucher_item_name));
        assertEquals(Arrays.asList("Cinemas"), texts(view(R.id.voucher_subcategory_recycler), R.id.voucher_filter_item_txt));

        tapRow(view(R.id.vouhers_category_recycler), 0);
        waitFor(() -> count(coupons()) == 2);
        tapRow(view(R.id.voucher_subcategory_recycler), 1);
        waitFor(() -> count(coupons()) == 1);
        assertEquals(Arrays.asList("Free dessert"), texts(coupons(), R.id.voucher_item_name));

        // Pull to refresh drops both filters.
        ((VoucherFragment) shown()).onRefresh();
        waitFor(() -> count(coupons()) == 3);
        assertEquals(3, count(view(R.id.voucher_subcategory_recycler)));
    }

    @Test
    public void scrollingToTheBottomAppendsTheNextPage() {
        own(1, 1);
        own(1, 2);
        own(1, 3);
        openVouchers("gold-token");
        assertEquals(3, count(coupons()));
        NestedScrollView scroll = view(R.id.voucher_nestedscroll);
        layout(scroll, 1080, 200);
        scroll.scrollTo(0, 100000);
        waitFor(() -> count(coupons()) == 4);
        assertEquals("10% off groceries", texts(coupons(), R.id.voucher_item_name).get(3));
        assertFalse(visible(R.id.voucher_nofound_txt));
    }

    @Test
    public void reachingTheBottomAgainBeforeThePageArrivesAsksForItOnce() {
        own(1, 1);
        own(1, 2);
        own(1, 3);
        synchronized (server) { // three more coupons in the dining package: three pages in all
            JsonArray dining = server.byId("shop_items", 1).getAsJsonArray("coupons");
            for (int id = 6; id <= 8; id++) {
                JsonObject copy = server.byId("package_coupons", 1).deepCopy();
                copy.addProperty("id", id);
                server.array("package_coupons").add(copy);
                dining.add(id);
            }
        }
        openVouchers("gold-token");
        NestedScrollView scroll = view(R.id.voucher_nestedscroll);
        layout(scroll, 1080, 200);
        scroll.scrollTo(0, 100000);
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000);
        waitFor(() -> count(coupons()) >= 6);
        idle();
        assertEquals(6, count(coupons()));
    }

    @Test
    public void noOwnedCouponInTheCountryShowsNotFound() {
        own(1, 6); // sold in Saudi Arabia only
        openVouchers("gold-token");
        assertTrue(visible(R.id.voucher_nofound_txt));
        assertEquals(View.GONE, view(R.id.vouchers_subcategory_txt_layout).getVisibility());
        assertEquals(0, count(coupons()));
    }

    @Test
    public void suspendedAccountShowsTheSuspendedDialog() {
        openVouchers("suspended-token");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Suspended  user", org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
    }
}
