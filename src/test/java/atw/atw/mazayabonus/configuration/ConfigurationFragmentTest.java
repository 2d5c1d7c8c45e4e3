/*
 * Tests the notification-subscription screen opened from Settings. The screen lists six
 * subcategories, each with a switch showing the member's current subscription. Save sends the
 * switched-on ones to the server. The test reads the server's subscriptions rows for account 2
 * (platinum) or account 1 (gold) to see what was stored. Other tests cover the five-item cap for
 * gold, a rebound row, a save before the list has loaded, and a suspended account.
 */
package atw.atw.mazayabonus.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.Switch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.configuration.ui.fragments.ConfigurationFragment;
import atw.atw.mazayabonus.voucher.MemberScreenTestCase;
import stubserver.StubServer;

/**
 * Notification subscriptions, opened from Settings: every subcategory with the member's switch,
 * saving the switched-on ones, the gold cap and a refused load.
 */
public class ConfigurationFragmentTest extends MemberScreenTestCase {

    private RecyclerView list() {
        return view(R.id.config_recycler);
    }

    /** Opens Settings from the drawer, then its notifications row, and waits for the list. */
    private void openSubscriptions() {
        navigate(R.id.nav_settings);
        view(R.id.setting_notify_layout).performClick();
        idle();
        assertTrue(shown() instanceof ConfigurationFragment);
    }

    private Switch switchOf(int position) {
        // Lays the list out tall enough that all six rows have holders;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        layout(list(), 1080, 5000);
        return list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.config_item_switch);
    }

    private List<Boolean> switches() {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < count(list()); i++) {
            out.add(switchOf(i).isChecked());
        }
        return out;
    }

    private static List<Integer> subscriptions(int accountId) {
        List<Integer> out = new ArrayList<>();
        // Locks the server while filtering rows; a missing account or subcategory id reads as 0.
        synchronized (server) {
            for (JsonElement e : server.array("subscriptions")) {
                JsonObject row = e.getAsJsonObject();
                if (StubServer.intOf(row, "account_id", 0) == accountId) out.add(StubServer.intOf(row, "subcategory_id", 0));
            }
        }
        return out;
    }

    @Test
    public void savesTheSwitchedOnSubcategoriesAndShowsThemOnReopening() {
        openHome("platinum-token", "p");
        openSubscriptions();
        waitFor(() -> count(list()) == 6);
        assertEquals(Arrays.asList("Restaurants", "Cafes", "Cinemas", "Groceries", "Fashion", "Electronics"),
                texts(list(), R.id.config_item_name_txt));
        // Platinum starts subscribed to Cafes only.
        assertEquals(Arrays.asList(false, true, false, false, false, false), switches());

        // Clicking positions 0, 1 and 4 turns [off, on, off, off, off, off] into [on, off, off,
        // off, on, off]; the server stores ids 1 and 6.
        switchOf(0).performClick();
        switchOf(1).performClick();
        switchOf(4).performClick();
        view(R.id.config_save_btn).performClick();
        waitFor(() -> onScreen(home, "Your notifications are saved."));
        assertEquals(Arrays.asList(1, 6), subscriptions(2));

        // Going back and reopening reloads the switches from the server, proving the save
        // persisted.
        home.onBackPressed();
        idle();
        openSubscriptions();
        waitFor(() -> count(list()) == 6);
        assertEquals(Arrays.asList(true, false, false, false, true, false), switches());

        // Nothing switched on sends "0", which clears them all.
        switchOf(0).performClick();
        switchOf(4).performClick();
        view(R.id.config_save_btn).performClick();
        waitFor(() -> subscriptions(2).isEmpty());
    }

    @Test
    public void aGoldMemberCannotSaveMoreThanFive() {
        openHome("gold-token", "g");
        openSubscriptions();
        waitFor(() -> count(list()) == 6);
        for (int i = 0; i < 6; i++) {
            // Only switches that are off are clicked, so all six end up on.
            if (!switchOf(i).isChecked()) switchOf(i).performClick();
        }
        view(R.id.config_save_btn).performClick();
        idle();
        // Six exceeds the gold cap of five, so a toast refuses the save and the stored ids stay 1
        // and 3.
        assertEquals("You can choose at most 5 items", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(1, 3), subscriptions(1));

        // Turning one off leaves five, which the cap allows.
        switchOf(5).performClick();
        view(R.id.config_save_btn).performClick();
        waitFor(() -> subscriptions(1).size() == 5);
    }

    @Test
    public void aRowBoundToAnotherSubcategoryLeavesItsFormerOneAsItWas() {
        openHome("platinum-token", "p");
        openSubscriptions();
        waitFor(() -> count(list()) == 6);
        List<Integer> before = subscriptions(2);
        // Scrolling rebinds a row's holder to another position: here Restaurants' (off) to Cafes (on).
        list().getAdapter().bindViewHolder(list().findViewHolderForAdapterPosition(0), 1);
        view(R.id.config_save_btn).performClick();
        waitFor(() -> onScreen(home, "Your notifications are saved."));
        // Saving after the rebind must leave the stored subscriptions unchanged.
        assertEquals(before, subscriptions(2));
    }

    @Test
    public void saveBeforeTheListArrivesSendsNothing() {
        openHome("platinum-token", "p");
        List<Integer> before = subscriptions(2);
        synchronized (server) { // holds the list's answer back
            openSubscriptions();
            // The save click happens while the server is held, so the list has not arrived yet.
            view(R.id.config_save_btn).performClick();
        }
        waitFor(() -> count(list()) == 6);
        assertEquals(before, subscriptions(2));
    }

    @Test
    public void aSuspendedAccountSeesTheServerMessage() {
        openHome("suspended-token", "g");
        openSubscriptions();
        waitFor(() -> onScreen(home, "Your account is suspended, please contact our technical support."));
        // The refused load leaves the list empty.
        assertEquals(0, count(list()));
    }
}
