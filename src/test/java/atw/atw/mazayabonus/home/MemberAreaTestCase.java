package atw.atw.mazayabonus.home;

import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.my_card.fragments.MyCardFragment;
import atw.atw.mazayabonus.profile.ui.fragments.ProfileFragment;
import atw.atw.mazayabonus.support.HomeTestCase;
import stubserver.StubServer;

/**
 * A member signed in with a token opens Home (which starts on the card) and moves through its
 * drawer; helpers read the screen and the server's state.
 */
public abstract class MemberAreaTestCase extends HomeTestCase {

    protected static final String GOLD = "gold-token";
    protected static final String PLATINUM = "platinum-token";

    /** Opens Home with only the token stored, as sign-in leaves it, and waits for the card. */
    protected void openHome(String token) {
        // Only the token is stored; the user's details come from the server.
        prefs().setApiToken(token);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The card's name filled in shows the user's data has loaded.
        waitFor(() -> shown() instanceof MyCardFragment && !text(R.id.card_name_txt).isEmpty());
    }

    /** Picks a drawer entry as a tap on it does, and returns the screen it opened. */
    protected Fragment navigate(int itemId) {
        ((NavigationView) view(R.id.home_nav_view)).getMenu().performIdentifierAction(itemId, 0);
        // Runs the fragment transaction the drawer queued.
        idle();
        return shown();
    }

    /** Opens the profile and waits for the user and for the spinner's report of their membership. */
    protected void openProfile() {
        navigate(R.id.nav_profile);
        // A membership id of 0 means the spinner has not reported one yet.
        waitFor(() -> !text(R.id.profile_name_edit).isEmpty() && ((Spinner) view(R.id.profile_memberships_spn)).getCount() > 0
                && selectedMembership() != 0);
    }

    protected int selectedMembership() {
        try {
            // Read by name: renaming the field turns this into an AssertionError.
            Field f = ProfileFragment.class.getDeclaredField("newSelectedMembershipIdInt");
            f.setAccessible(true);
            return f.getInt(shown());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected void type(int id, String value) {
        ((EditText) view(id)).setText(value);
    }

    protected String error(int id) {
        // With no error set this gives "null", not an empty string.
        return String.valueOf(((EditText) view(id)).getError());
    }

    /** The text of this view in the row at this position of a list laid out tall. */
    protected static String rowText(android.support.v7.widget.RecyclerView list, int position, int id) {
        // Scrolling to the row and a 3000 px layout make its view holder bound; otherwise the
        // lookup can give null.
        list.scrollToPosition(position);
        layout(list, 480, 3000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Lets late answers (e.g. a repeated request) arrive before checking that none came. */
    protected static void settle() {
        // 35 rounds of 20 ms: about 700 ms, running the main looper between sleeps.
        for (int i = 0; i < 35; i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String field(int accountId, String key) {
        // Read under the server's lock, as the server thread writes these accounts.
        synchronized (server) {
            return StubServer.strOf(account(accountId), key);
        }
    }

    protected static int size(String collection) {
        synchronized (server) {
            return server.array(collection).size();
        }
    }
}
