package atw.atw.mazayabonus.packages;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.packages.ui.fragments.PackagesFragment;
import atw.atw.mazayabonus.support.HomeTestCase;
import stubserver.StubServer;

/**
 * The shop as the app opens it: a signed-in member (token and membership in the preferences) opens
 * Home and picks its Shop entry. Helpers tap cards and read what the screen shows.
 */
public abstract class ShopTestCase extends HomeTestCase {

    /** Opens Home as this member and its Shop entry, and waits for the catalogue. */
    protected PackagesFragment openShop(String token, String membership) {
        // The token and membership go into the preferences before Home is built, so they are in
        // place when it starts.
        prefs().setApiToken(token);
        prefs().setMembership(membership);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        android.support.design.widget.NavigationView nav = home.findViewById(R.id.home_nav_view);
        // The Shop entry is selected through the activity's listener, as a tap on the drawer entry
        // would.
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_shop));
        waitForCatalogue();
        return (PackagesFragment) shown();
    }

    /** Goes back from a screen that the shop opened, and waits for the catalogue that it loads again. */
    protected void backToShop() {
        home.onBackPressed();
        waitForCatalogue();
    }

    private void waitForCatalogue() {
        // Loading counts as done only when the shop is shown, its view exists and the refresh
        // spinner has stopped. The spinner is looked up only once the view exists.
        waitFor(() -> shown() instanceof PackagesFragment && shown().getView() != null
                && !((SwipeRefreshLayout) view(R.id.swipe)).isRefreshing());
    }

    /** Taps the card at this position of a strip and waits for the screen it opens. */
    protected Fragment tapCard(int recycler, int position, Class<? extends Fragment> opens) {
        tapRow((RecyclerView) view(recycler), position);
        // The wait also covers the opened screen's view, so callers can read its fields at once.
        waitFor(() -> opens.isInstance(shown()) && shown().getView() != null);
        return shown();
    }

    protected static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }

    /** The laid-out row at this position of a list. */
    protected static View row(RecyclerView list, int position) {
        // A row has a view holder only once the list is laid out. A position that does not fit in
        // 1080 by 1920 gets no holder and fails here.
        layout(list, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    // ---- server state ----

    protected static int points(int accountId) {
        synchronized (server) {
            // The result is -1 when the account has no points field, so a missing value cannot
            // pass for a real count.
            return StubServer.intOf(account(accountId), "points", -1);
        }
    }

    /** How the account came to own the package ("free", "points", "paypal"), or null. */
    protected static String ownedVia(int accountId, int packageId) {
        // The list is read under the server's lock so it does not change while it is walked.
        synchronized (server) {
            for (JsonElement e : server.array("package_owners")) {
                JsonObject o = e.getAsJsonObject();
                if (StubServer.intOf(o, "account_id", 0) == accountId && StubServer.intOf(o, "package_id", 0) == packageId) {
                    return StubServer.strOf(o, "paid_with");
                }
            }
            return null;
        }
    }
}
