/*
 * Runs the offer finder from the filter screen to the results map. openFilter supplies the user's
 * position. The category and subcategory are chosen by spinner index, and search shows the results
 * on a GoogleMap. With no place chosen, the map centres on the user's own position at zoom 12 and
 * shows two branches. Setting the category back to none before searching brings the server's
 * message and no markers.
 */
package atw.atw.mazayabonus.offer_finder_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.filter_offer_finder.OfferFinderTestCase;

/**
 * The offer finder's results: the user's own position when no place was chosen, a branch's info
 * window, and the server's message when it answers other than 200.
 */
public class OfferFinderFragmentTest extends OfferFinderTestCase {

    @Test
    public void withoutAPlaceTheOffersNearTheUserAreShown() {
        openFilter(24.7136, 46.6753);
        // Index 1 is the first real category. Choosing it loads the subcategories, so the test
        // waits until the list's row 0 reads Restaurants before choosing from it.
        choose(categories(), 1);
        waitFor(() -> "Restaurants".equals(row(subcategories(), 0)));
        choose(subcategories(), 1);
        search();

        GoogleMap map = resultsMap();
        waitFor(() -> map.getMarkers().size() == 2);
        // The camera target must be exactly the position given to openFilter.
        assertEquals(new LatLng(24.7136, 46.6753), map.getCameraPosition().target);
        // The zoom must be exactly 12, with a tolerance of 0.
        assertEquals(12f, map.getCameraPosition().zoom, 0f);
        // Clicking the first marker opens its info window, whose view is read next.
        map.clickMarker(map.getMarkers().get(0));
        View window = map.getInfoWindowView();
        assertEquals("Sweet Corner", ((TextView) window.findViewById(R.id.store_name_txt)).getText().toString());
        assertEquals("Address: Olaya Street, Riyadh", ((TextView) window.findViewById(R.id.store_address_txt)).getText().toString());
        assertEquals("Closes at: 23:00", ((TextView) window.findViewById(R.id.store_close_txt)).getText().toString());
    }

    @Test
    public void searchingAfterGoingBackToNoCategoryShowsTheServersMessage() {
        openFilter(30.0444, 31.2357);
        choose(categories(), 1);
        waitFor(() -> "Restaurants".equals(row(subcategories(), 0)));
        choose(subcategories(), 1);
        // Going back to index 0 resets the subcategory list to its "Subcategory" row, even though
        // a subcategory had been chosen.
        choose(categories(), 0);
        assertEquals("Subcategory", row(subcategories(), 0));
        search();
        TextView message = view(R.id.offer_finder_message_txt);
        // The message view becomes VISIBLE only after the server has answered.
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("Please choose a subcategory.", message.getText().toString());
        assertTrue(resultsMap().getMarkers().isEmpty());
    }
}
