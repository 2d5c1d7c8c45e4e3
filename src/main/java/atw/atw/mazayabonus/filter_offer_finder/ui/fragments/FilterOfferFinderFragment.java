/*
 * Offer-finder filter screen where the user picks a category, then a subcategory loaded for that
 * category, and optionally a place from Places autocomplete. The search button then opens
 * OfferFinderFragment with the subcategory id, the picked coordinates and the user's own position
 * taken from the arguments. The presenter fills the spinners through populateCategories and
 * populateSubCategories, and loading calls are forwarded to the host activity, which must
 * implement ProgressListner. The spinner lists must exist before categories are requested, and
 * Places must be initialized before the autocomplete widget is set up, which is why onViewCreated
 * runs its steps in that order.
 */
package atw.atw.mazayabonus.filter_offer_finder.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.filter_offer_finder.model.dto.CategoriesResponse;
import atw.atw.mazayabonus.filter_offer_finder.model.dto.Category;
import atw.atw.mazayabonus.filter_offer_finder.model.dto.SubCategoriesResponse;
import atw.atw.mazayabonus.filter_offer_finder.model.dto.Subcategory;
import atw.atw.mazayabonus.filter_offer_finder.ui.presenter.FilterPresenter;
import atw.atw.mazayabonus.filter_offer_finder.ui.presenter.FilterPresenterImpl;
import atw.atw.mazayabonus.filter_offer_finder.ui.view.FilterView;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.offer_finder_map.ui.fragments.OfferFinderFragment;
import atw.atw.mazayabonus.utils.AddFragmentUtill;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FilterOfferFinderFragment extends BaseFragment<FilterPresenter>
        implements FilterView,
        AdapterView.OnItemSelectedListener {

    /**
     * Argument keys for the user's own position; newInstance stores them and the search click
     * forwards them unchanged.
     */
    private static final String MYLAT_KEY = "MyLat";
    private static final String MYLNG_KEY = "MyLng";
    @BindView(R.id.filterOffer_category_spn)
    Spinner filterOfferCategorySpn;
    @BindView(R.id.filterOffer_sub_spn)
    Spinner filterOfferSubSpn;
    Unbinder unbinder;
    @BindView(R.id.bt_offers_search)
    Button searchButton;


    /**
     * Sent with each presenter request and returned in showLoading and hideLoading, which ignore
     * it.
     */
    private static final int REQ_CODE = 1;
    /**
     * Set in onAttach, so it is ready before any request starts.
     */
    ProgressListner progressListner;
    /**
     * Index 0 of each list holds a placeholder with id -1, so spinner position i maps directly to
     * list.get(i).
     */
    ArrayList<Category> categoryArrayList;
    ArrayAdapter<Category> categoryArrayAdapter;
    ArrayList<Subcategory> subcategoryArrayList;
    ArrayAdapter<Subcategory> subcategoryArrayAdapter;
    /**
     * Ids kept as strings because OfferFinderFragment.newInstance takes strings; each stays null
     * until a spinner reports a selection.
     */
    String selectedCategoriIdString;
    String selectedSubcategoriIdString;
    /**
     * Null until a place is picked, then replaced by "0" on the first search that runs without
     * one.
     */
    String selectedLatString;
    String selectedLngString;


    PlacesClient placesClient;
    AutocompleteSupportFragment places_fragment;
    /**
     * LAT_LNG must be among these fields for onPlaceSelected to read coordinates from the place.
     */
    List<Place.Field> placesFields = Arrays.asList(Place.Field.ID, Place.Field.NAME,Place.Field.ADDRESS, Place.Field.LAT_LNG);
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;



    /**
     * Stores the user's position in the argument bundle, where getMylat and getMyLng read it back.
     */
    public static Fragment newInstance(String lat, String lng) {
        FilterOfferFinderFragment filterOfferFinderFragment = new FilterOfferFinderFragment();
        Bundle args = new Bundle();

        args.putString(MYLAT_KEY, lat);
        args.putString(MYLNG_KEY, lng);
        filterOfferFinderFragment.setArguments(args);
        return filterOfferFinderFragment;
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_offer_finder, container, false);
        // Views are bound before the presenter is attached, so any callback can already reach the
        // spinners.
        unbinder = ButterKnife.bind(this, view);
        getPresenter().onAttach(this);
        setHasOptionsMenu(true);


        return view;
    }

    /**
     * Needs the fragment to have been built through newInstance; otherwise getArguments() is null
     * and this throws.
     */
    private String getMylat() {
        return getArguments().getString(MYLAT_KEY);
    }

    private String getMyLng() {
        return getArguments().getString(MYLNG_KEY);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initSpns must run before getCategories, because populateCategories appends to the list
        // and adapter that initSpns creates.
        initSpns();
        initPlaces();
        setupAutoComplete();
        getPresenter().getCategories(Locale.getDefault().getLanguage(), REQ_CODE);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a picked place the search sends "0" for both coordinates, and these
                // fields keep "0" until a place is chosen.
                if (selectedLatString == null){
                    selectedLatString="0";
                }
                if (selectedLngString == null){
                    selectedLngString="0";
                }
                // selectedSubcategoriIdString is "-1" while the placeholder is selected.
                AddFragmentUtill.addFragment(getActivity().getSupportFragmentManager(),
                        OfferFinderFragment.newInstance(selectedSubcategoriIdString, selectedLatString, selectedLngString, getMylat(), getMyLng()),
                        R.id.replaceWithHomeFrag, false);
            }
        });

    }



    /**
     * Both adapters wrap the lists themselves, so later edits to a list show up only after
     * notifyDataSetChanged.
     */
    private void initSpns() {
        categoryArrayList = new ArrayList<>();
        categoryArrayList.add(new Category(-1, getString(R.string.category)));
        filterOfferCategorySpn.setOnItemSelectedListener(this);
        categoryArrayAdapter = new ArrayAdapter<Category>(getContext(), R.layout.category_item
                , R.id.item_category_name_txt, categoryArrayList);
        filterOfferCategorySpn.setAdapter(categoryArrayAdapter);

        subcategoryArrayList = new ArrayList<>();
        subcategoryArrayList.add(new Subcategory(-1, getString(R.string.subcategory)));
        filterOfferSubSpn.setOnItemSelectedListener(this);
        subcategoryArrayAdapter = new ArrayAdapter<>(getContext(), R.layout.category_item
                , R.id.item_category_name_txt, subcategoryArrayList);
        filterOfferSubSpn.setAdapter(subcategoryArrayAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the three bound view fields, so nothing may touch them after this point.
        unbinder.unbind();
        getPresenter().onDetach();
    }


    @Override
    protected FilterPresenter createPresenter() {
        return new FilterPresenterImpl();
    }

    @Override
    public void showLoading(int req_code) {
        // The request code is ignored; every request shares the host's single progress indicator.
        progressListner.onShowLoadingprohress();
    }

    @Override
    public void hideLoading(int req_code) {
        progressListner.onHideLoadingProgress();

    }

    @Override
    public void populateCategories(CategoriesResponse response) {
        // Appends after the placeholder; for example, 5 categories give 6 entries, with real
        // categories at positions 1 to 5.
        categoryArrayList.addAll(response.getCategories());
        categoryArrayAdapter.notifyDataSetChanged();
    }

    @Override
    public void populateSubCategories(SubCategoriesResponse response) {
        // Clearing also drops the placeholder, so the first real subcategory becomes the default
        // selection; a category without subcategories gets the placeholder back.
        if (!subcategoryArrayList.isEmpty())
            subcategoryArrayList.clear();
        // For example, 3 subcategories give exactly 3 entries with no placeholder, so position 0
        // is a real subcategory and its id becomes the default.
        subcategoryArrayList.addAll(response.getSubcategories());
        if (subcategoryArrayList.isEmpty())
            subcategoryArrayList.add(new Subcategory(-1, getString(R.string.subcategory)));
        subcategoryArrayAdapter.notifyDataSetChanged();
        selectedSubcategoriIdString = String.valueOf(subcategoryArrayList.get(0).getId());
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Both spinners share this listener, so the view id decides which selection changed.
        Spinner parent = (Spinner) adapterView;
        if (parent.getId() == R.id.filterOffer_category_spn) {
            selectedCategoriIdString = String.valueOf(categoryArrayList.get(i).getId());
            // Position 0 is the placeholder, so it resets the subcategories instead of asking the
            // server about id -1.
            if (i != 0)
                getPresenter().getSubCategories(Locale.getDefault().getLanguage(), selectedCategoriIdString, REQ_CODE);

            else if (i == 0) {

                // Clearing and re-adding the placeholder removes subcategories loaded for the
                // earlier category.
                subcategoryArrayList.clear();
                subcategoryArrayList.add(new Subcategory(-1, getString(R.string.subcategory)));
                subcategoryArrayAdapter.notifyDataSetChanged();
                // The subcategory spinner stays at position 0 and reports nothing, so the old
                // choice is dropped here.
                selectedSubcategoriIdString = String.valueOf(subcategoryArrayList.get(0).getId());
            }

        } else if (parent.getId() == R.id.filterOffer_sub_spn) {
            // Looks up the id in the current list, which populateSubCategories may have replaced
            // since the spinner was first filled.
            selectedSubcategoriIdString = String.valueOf(subcategoryArrayList.get(i).getId());

        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }



    private void setupAutoComplete() {
        // The autocomplete widget is declared in this fragment's layout, so it is found through
        // the child fragment manager and must be present there.
        places_fragment = (AutocompleteSupportFragment)getChildFragmentManager().findFragmentById(R.id.places_fragment);
        places_fragment.setPlaceFields(placesFields);
        places_fragment.setHint("Enter Address here");
        places_fragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(@NonNull Place place) {
                // Coordinates become strings by concatenation; for example, latitude 24.7136
                // becomes "24.7136".
                LatLng latLng = place.getLatLng();
                selectedLatString = latLng.latitude+"";
                selectedLngString = latLng.longitude+"";

            }

            @Override
            public void onError(@NonNull Status status) {
                // Autocomplete errors are shown only as a short toast, and the earlier selection
                // is kept.
                Toast.makeText(getContext(),status.getStatusMessage(),Toast.LENGTH_SHORT).show();
            }
        });

    }



    private void initPlaces() {

        // Places must be initialized with the API key from resources before a client is created or
        // the autocomplete widget is used.
        Places.initialize(getContext(),getString(R.string.places_api_key));
        placesClient = Places.createClient(getContext());
    }




    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).setActionBarTitle(getString(R.string.offer_finder));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ProgressListner; otherwise attaching fails at once with a
        // RuntimeException.
        if (context instanceof ProgressListner) {
            progressListner = (ProgressListner) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement InteractionListener");
        }
    }


}
