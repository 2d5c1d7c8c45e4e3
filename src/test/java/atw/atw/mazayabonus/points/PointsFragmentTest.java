/*
 * Drives the wallet screen against the test server's points data: each test opens Home with a
 * token, moves to the wallet and checks the rows, the empty image or a refusal message. The empty
 * case replaces the server's "points_reports" before the screen loads. The refusal case
 * deactivates the account only after Home is open, so that only the wallet request meets it.
 */
package atw.atw.mazayabonus.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.Test;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.home.MemberAreaTestCase;

/**
 * The wallet from Home's drawer: api/pointsReport lists the user's points entries, newest first.
 */
public class PointsFragmentTest extends MemberAreaTestCase {

    /**
     * Waits until the list has rows or the empty image shows, so a caller can assert either
     * outcome without this helper knowing which one the data gives.
     */
    private void openWallet(String token) {
        openHome(token);
        navigate(R.id.nav_wallet);
        waitFor(() -> ((RecyclerView) view(R.id.points_recycler)).getAdapter().getItemCount() > 0 || visible(R.id.points_nofound_img));
    }

    @Test
    public void listsThePointsEntries() {
        openWallet(GOLD);
        RecyclerView list = view(R.id.points_recycler);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Travel Mug", rowText(list, 0, R.id.points_item_name_txt));
        // A spent entry shows its amount negated and typed "Spent"; it sits at row 0 because the
        // newest entry comes first.
        assertEquals("-30 points", rowText(list, 0, R.id.points_item_txt));
        assertEquals("Spent", rowText(list, 0, R.id.points_item_type_txt));
        assertEquals("2024-06-02 09:45", rowText(list, 0, R.id.points_item_date_txt));
        assertEquals("100 points", rowText(list, 2, R.id.points_item_txt));
        assertFalse(visible(R.id.points_nofound_img));
    }

    @Test
    public void noEntriesShowsTheEmptyImage() {
        synchronized (server) {
            // An empty array makes the request succeed with no entries, which is the case that
            // shows the image rather than an error.
            server.state().add("points_reports", new JsonArray());
        }
        openWallet(GOLD);
        assertTrue(visible(R.id.points_nofound_img));
        assertEquals(0, ((RecyclerView) view(R.id.points_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void aRefusalShowsTheServersMessage() {
        openHome(GOLD);
        synchronized (server) {
            // Turned off after openHome, so Home's own loading ran with an active account.
            account(1).addProperty("active", false);
        }
        navigate(R.id.nav_wallet);
        waitFor(() -> onScreen(home, "Unauthenticated."));
        // A refusal shows the server's message and not the empty image, so the two states stay
        // apart.
        assertFalse(visible(R.id.points_nofound_img));
    }
}
