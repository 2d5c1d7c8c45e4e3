/*
 * Walks the offer finder's filter as a platinum member at a set device position. The category
 * spinner fills from the server below a placeholder row, and picking a category loads its
 * subcategories. A place chosen in the Places autocomplete becomes the search centre, and Search
 * swaps in the results map. That map holds a marker per matching branch plus one for the device,
 * with the camera on the chosen place, not on the device.
 */
package atw.atw.mazayabonus.filter_offer_finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.GoogleMap;
import com.google.gson.JsonObject;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;

import org.junit.Test;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.filter_offer_finder.ui.fragments.FilterOfferFinderFragment;
import atw.atw.mazayabonus.offer_finder_map.ui.fragments.OfferFinderFragment;
import atw.atw.mazayabonus.store_finder_map.model.Branch;

/**
 * The offer finder's filter: the categories, the chosen category's subcategories, a place from
 * the Places box, and Search opening the results around that place.
 */
public class FilterOfferFinderTest extends OfferFinderTestCase {

    @Test
    public void aCategorySubcategoryAndPlaceOpenTheOffersNearThatPlace() {
        FilterOfferFinderFragment filter = openFilter(30.0444, 31.2357);
        // Five rows: the "Category" placeholder at index 0, then the server's categories, so index
        // 1 is the first real one.
        assertEquals(5, categories().getAdapter().getCount());
        assertEquals("Category", row(categories(), 0));
        assertEquals("Food & Drink", row(categories(), 1));
        assertEquals("Subcategory", row(subcategories(), 0));

        choose(categories(), 1);
        // The subcategories arrive from the server after the pick, so the test waits until row 0
        // is no longer the placeholder.
        waitFor(() -> "Restaurants".equals(row(subcategories(), 0)));
        // Two rows and no placeholder: the server's list replaced the spinner's rows.
        assertEquals(2, subcategories().getAdapter().getCount());
        assertEquals("Cafes", row(subcategories(), 1));
        choose(subcategories(), 1);

        AutocompleteSupportFragment places = (AutocompleteSupportFragment)
                filter.getChildFragmentManager().findFragmentById(R.id.places_fragment);
        // Feeds the autocomplete widget a place as if the user had picked it; only its name and
        // coordinates are set.
        places.selectPlace(Place.builder().setName("Olaya").setLatLng(new LatLng(24.7136, 46.6753)).build());
        search();
        assertTrue(shown() instanceof OfferFinderFragment);

        // Cafes within reach of Olaya: Sweet Corner's Riyadh branch; then the user, in Cairo.
        GoogleMap map = resultsMap();
        waitFor(() -> map.getMarkers().size() == 2);
        Marker cafe = map.getMarkers().get(0);
        assertEquals("Olaya Street, Riyadh", ((Branch) cafe.getTag()).getAddress());
        assertEquals(new LatLng(24.6959, 46.684), cafe.getPosition());
        assertEquals(new LatLng(30.0444, 31.2357), map.getMarkers().get(1).getPosition());
        // The camera centres on the searched place, not on the position passed to openFilter.
        assertEquals(new LatLng(24.7136, 46.6753), map.getCameraPosition().target);
    }

    @Test
    public void aCategoryWithoutSubcategoriesKeepsThePlaceholder() {
        // The categories array is also read by the thread serving requests, so it is extended
        // under the server's lock before the screen loads it.
        synchronized (server) {
            JsonObject travel = new JsonObject();
            travel.addProperty("id", 9);
            travel.addProperty("name", "Travel");
            server.array("categories").add(travel);
        }
        openFilter(30.0444, 31.2357);
        // Index 5 is the added category: the placeholder plus the four served before it put it
        // last.
        choose(categories(), 5);
        // The progress view going away marks the end of the subcategory request; one row after
        // that means the empty answer left the placeholder alone.
        waitFor(() -> !visible(R.id.home_progress));
        assertEquals(1, subcategories().getAdapter().getCount());
        assertEquals("Subcategory", row(subcategories(), 0));
    }
}
