/*
 * Drives the discounts screen from a signed-in member's Home through the drawer and checks the
 * rows the server returns. The first page has ten rows. Further pages load when the list is
 * scrolled past its end, and a slow, finger-like scroll to the end adds only one page. Rebuilding
 * the view resets the list to the first page. The not-found image shows when there are no
 * discounts or the account is suspended. Each test waits on the row count, not on time, because
 * pages arrive asynchronously.
 */
package atw.atw.mazayabonus.discounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.discounts.ui.fragments.DiscountsFragment;
import atw.atw.mazayabonus.voucher.MemberScreenTestCase;

/**
 * The discounts screen from Home's drawer: the server's discounts, more of them as the list is
 * scrolled to its end, and the not-found image when there are none.
 */
public class DiscountsFragmentTest extends MemberScreenTestCase {

    /**
     * Looked up afresh on every call, so it still finds the list after a detach and attach builds
     * a new view.
     */
    private RecyclerView list() {
        return view(R.id.discounts_recycler);
    }

    private void scrollToEnd() {
        // The list gets a size first, because an unmeasured RecyclerView has no rows to scroll;
        // the oversized scrollBy then jumps past the last row, and idle lets the queued load
        // start.
        layout(list(), 1080, 600);
        list().scrollBy(0, 100000);
        idle();
    }

    @Test
    public void listsDiscountsAndLoadsMoreAtTheEnd() {
        openHome("gold-token", "g");
        assertTrue(navigate(R.id.nav_discounts) instanceof DiscountsFragment);
        waitFor(() -> count(list()) == 10);
        assertEquals("Discounts", home.getSupportActionBar().getTitle().toString());
        assertEquals("Discounts 5% at Nile Grill", texts(list(), R.id.discount_item_value_txt).get(0));
        assertFalse(visible(R.id.discount_notfound_img));

        // Two jumps give 10 + 10 + 5 = 25 rows; the third page holds only five, so the list is
        // complete and the more-progress view must end hidden.
        scrollToEnd();
        waitFor(() -> count(list()) == 20);
        scrollToEnd();
        waitFor(() -> count(list()) == 25);
        assertEquals("Discounts 25% at Kids Land", texts(list(), R.id.discount_item_value_txt).get(24));
        assertFalse(visible(R.id.discounts_more_progress));
    }

    @Test
    public void aSlowScrollToTheEndAsksForOnePageOnly() {
        openHome("gold-token", "g");
        navigate(R.id.nav_discounts);
        waitFor(() -> count(list()) == 10);
        layout(list(), 1080, 600);
        // Steps of 40 pixels mimic a finger, and the 200 cap ends the loop even while rows keep
        // arriving; any step past the end could ask again, so exactly 20 rows shows one page was
        // requested.
        for (int i = 0; i < 200 && list().canScrollVertically(1); i++) {
            list().scrollBy(0, 40);
        }
        waitFor(() -> count(list()) >= 20);
        // Idling after the wait gives a duplicate page request time to land before the count is
        // checked.
        idle();
        assertEquals(20, count(list()));
        assertFalse(visible(R.id.discount_notfound_img));
    }

    @Test
    public void aViewCreatedAgainStartsAtTheFirstPage() {
        openHome("gold-token", "g");
        Fragment discounts = navigate(R.id.nav_discounts);
        waitFor(() -> count(list()) == 10);
        scrollToEnd();
        waitFor(() -> count(list()) == 20);
        // Detaching and reattaching the same fragment recreates its view without a new instance,
        // so 10 rows afterwards shows paging restarts with the view instead of keeping the 20
        // loaded.
        home.getSupportFragmentManager().beginTransaction().detach(discounts).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(discounts).commitNow();
        waitFor(() -> count(list()) == 10);
        assertEquals("Discounts 5% at Nile Grill", texts(list(), R.id.discount_item_value_txt).get(0));
    }

    @Test
    public void noDiscountsOrASuspendedAccountShowTheNotFoundImage() {
        // The server state is also read by the thread answering requests, so it is changed under
        // the server's lock.
        synchronized (server) {
            server.state().remove("discounts");
        }
        openHome("gold-token", "g");
        navigate(R.id.nav_discounts);
        waitFor(() -> visible(R.id.discount_notfound_img));
        assertEquals(0, count(list()));

        // The reset brings the removed discounts back, so the second half shows that the suspended
        // account alone gives the empty screen.
        server.reset();
        openHome("suspended-token", "g");
        navigate(R.id.nav_discounts);
        waitFor(() -> visible(R.id.discount_notfound_img));
        assertEquals(0, count(list()));
    }
}
