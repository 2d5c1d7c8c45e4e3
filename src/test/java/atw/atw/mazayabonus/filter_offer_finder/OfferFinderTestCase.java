package atw.atw.mazayabonus.filter_offer_finder;

import android.support.v4.app.Fragment;
import android.widget.Spinner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.filter_offer_finder.ui.fragments.FilterOfferFinderFragment;
import atw.atw.mazayabonus.store_finder_map.StoreFinderTest;
import atw.atw.mazayabonus.voucher.MemberScreenTestCase;

/**
 * A platinum member at a known position opening the offer finder from Home's drawer; helpers
 * pick spinner rows and read the results map.
 */
public abstract class OfferFinderTestCase extends MemberScreenTestCase {

    protected FilterOfferFinderFragment openFilter(double lat, double lng) {
        // Set before Home opens, so the screens find the device at this point.
        StoreFinderTest.deviceAt(lat, lng);
        openHome("platinum-token", "p");
        FilterOfferFinderFragment filter = (FilterOfferFinderFragment) navigate(R.id.nav_offer_finder);
        // Row 0 is always the placeholder, so more than one row means the server's categories are
        // in.
        waitFor(() -> categories().getAdapter().getCount() > 1);
        return filter;
    }

    protected Spinner categories() {
        return view(R.id.filterOffer_category_spn);
    }

    protected Spinner subcategories() {
        return view(R.id.filterOffer_sub_spn);
    }

    /** Picks the row as the user does; the spinner reports it when laid out. */
    protected static void choose(Spinner spinner, int position) {
        // False selects without animation.
        spinner.setSelection(position, false);
        layout(spinner, 1080, 150);
        idle();
    }

    protected static String row(Spinner spinner, int position) {
        return spinner.getAdapter().getItem(position).toString();
    }

    protected void search() {
        view(R.id.bt_offers_search).performClick();
        idle();
    }

    protected GoogleMap resultsMap() {
        Fragment results = shown();
        // The results map lives in the shown fragment's child fragments under R.id.map.
        return ((SupportMapFragment) results.getChildFragmentManager().findFragmentById(R.id.map)).getMap();
    }
}
