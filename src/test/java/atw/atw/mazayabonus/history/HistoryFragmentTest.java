package atw.atw.mazayabonus.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.history.ui.fragments.HistoryFragment;
import atw.atw.mazayabonus.home.MemberAreaTestCase;

/**
 * History from Home's drawer: api/history pages of the coupons the user used, ten a page; scrolling
 * to the end loads the next page once, a pull to refresh reloads page 1.
 */
public class HistoryFragmentTest extends MemberAreaTestCase {

    private RecyclerView list;

    private void openHistory(String token) {
        openHome(token);
        navigate(R.id.nav_history);
        list = view(R.id.history_recycler);
        // Refreshing stops once page 1 has answered.
        waitFor(() -> !((SwipeRefreshLayout) view(R.id.history_swipe)).isRefreshing());
    }

    private int rows() {
        return list.getAdapter().getItemCount();
    }

    /** Scrolls down in small steps, as a finger does, till the end of the list and a little on. */
    private void scrollToEnd() {
        // The list needs a size before it can scroll.
        layout(list, 480, 800);
        for (int i = 0; i < 200 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 40);
        }
        // One more pixel once it can scroll no further, so the end is reached as a finger would
        // overshoot it.
        list.scrollBy(0, 1);
    }

    @Test
    public void pagesLoadOneAtATimeUntilTheLast() {
        openHistory(GOLD);
        assertEquals(10, rows());
        assertFalse(visible(R.id.history_notfound_img));
        assertEquals("20% off dinner", rowText(list, 0, R.id.history_item_name_txt));

        scrollToEnd();
        // Waits for at least 20, then settles, so a second request from the same end would show as
        // 30.
        waitFor(() -> rows() >= 20);
        settle();
        assertEquals("one next page per end of list", 20, rows());
        scrollToEnd();
        // The third page holds 3 rows and is the last: 10 + 10 + 3 = 23.
        waitFor(() -> rows() >= 23);
        scrollToEnd();
        // Scrolling past the last page must ask for nothing more.
        settle();
        assertEquals(23, rows());
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() {
        openHistory(GOLD);
        scrollToEnd();
        waitFor(() -> rows() == 20);
        synchronized (server) {
            JsonObject used = new JsonObject();
            used.addProperty("id", 99);
            // Belongs to account 1, the gold member signed in here.
            used.addProperty("account_id", 1);
            used.addProperty("name", "Fresh juice");
            used.addProperty("vendor", "Juice Bar");
            used.addProperty("used_at", "2030-01-01 10:00");
            server.array("history").add(used);
        }

        ((HistoryFragment) shown()).onRefresh(); // what the swipe layout calls on a pull
        // Refresh drops the later pages: back to 10 rows, with the new entry first.
        waitFor(() -> rows() == 10 && "Fresh juice".equals(rowText(list, 0, R.id.history_item_name_txt)));
    }

    @Test
    public void noUsedCouponsShowsTheNotFoundImage() {
        openHistory(PLATINUM);
        // The platinum member has used no coupons.
        assertEquals(0, rows());
        assertTrue(visible(R.id.history_notfound_img));
    }
}
