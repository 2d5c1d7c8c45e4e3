package atw.atw.mazayabonus.support;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;

/**
 * A test that opens Home: helpers read the screen it shows, its views and lists, and the server's
 * accounts.
 */
public abstract class HomeTestCase extends AppTestCase {

    protected HomeActivity home;

    protected Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.replaceWithHomeFrag);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        return (T) home.findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected boolean visible(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Measures and lays out a view at this size, so a list's rows exist. */
    protected static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    protected static JsonObject account(int id) {
        synchronized (server) {
            return server.byId("accounts", id);
        }
    }
}
