package atw.atw.mazayabonus.voucher;

import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.support.HomeTestCase;

/**
 * A signed-in member in Home, opening drawer entries; helpers read lists, tap rows and give the
 * member packages in the server's state.
 */
public abstract class MemberScreenTestCase extends HomeTestCase {

    /** Opens Home with this token and membership ("g"/"p") in the preferences, country EG. */
    protected void openHome(String token, String membership) {
        prefs().setApiToken(token);
        prefs().setMembership(membership);
        prefs().updateCountryCode("EG");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
    }

    /** Picks a drawer entry and returns the screen it opened. */
    protected Fragment navigate(int itemId) {
        NavigationView nav = home.findViewById(R.id.home_nav_view);
        home.onNavigationItemSelected(nav.getMenu().findItem(itemId));
        idle();
        return shown();
    }

    /** Lays the list out and returns the text of this view in each of its rows. */
    protected static List<String> texts(RecyclerView list, int textId) {
        layout(list, 1080, 20000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(textId)).getText().toString());
        }
        return out;
    }

    protected static void tapRow(RecyclerView list, int position) {
        layout(list, 1080, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Records in the server's state that the account owns the package. */
    protected static void own(int accountId, int packageId) {
        synchronized (server) {
            JsonObject o = new JsonObject();
            o.addProperty("account_id", accountId);
            o.addProperty("package_id", packageId);
            o.addProperty("paid_with", "free");
            server.array("package_owners").add(o);
        }
    }
}
