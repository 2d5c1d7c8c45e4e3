/*
 * Shows on a Google map the branches returned for a subcategory around a search point. newInstance
 * stores five string arguments. onViewCreated turns them into a search point and asks the
 * presenter for branches. populateBranchesMap copies the reply into branchArrayList and requests
 * the map, and onMapReady draws one tagged marker per branch, an azure marker for the user's own
 * location, and centres the camera. The fragment is also the map's info window adapter and builds
 * each branch card from the marker's tag. The host must implement ProgressListner (checked in
 * onAttach) and be a HomeActivity (cast in onResume).
 */
package atw.atw.mazayabonus.offer_finder_map.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.offer_finder_map.model.dto.OfferFinderResponse;
import atw.atw.mazayabonus.offer_finder_map.ui.presenter.OfferFinderPresenter;
import atw.atw.mazayabonus.offer_finder_map.ui.presenter.OfferFinderPresenterImpl;
import atw.atw.mazayabonus.offer_finder_map.ui.view.OfferFinderView;
import atw.atw.mazayabonus.store_finder_map.model.Branch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows on a map the branches offering coupons of the chosen subcategory near the chosen place
 * (or near the user when no place was chosen); each marker's tag is its Branch, shown in the info
 * window as in the store finder.
 */
public class OfferFinderFragment extends BaseFragment<OfferFinderPresenter> implements
        OnMapReadyCallback, OfferFinderView, GoogleMap.InfoWindowAdapter {

    /**
     * Passed to the presenter and handed back to showLoading and hideLoading, which ignore it.
     */
    private static final int REQ_CODE = 1;
    /**
     * Argument keys, written in newInstance and read back in onViewCreated, getSearchLatLng and
     * getMyLatLng.
     */
    private static final String SUBCATEGORY_KEY = "SubcategoryId";
    private static final String SELECTED_LAT_KEY = "SelectedLat";
    private static final String SELECTED_LNG_KEY = "SelectedLng";
    private static final String MYLAT_KEY = "MyLat";
    private static final String MYLNG_KEY = "MyLng";
    /**
     * The filter sends "0" for both coordinates when no place was chosen.
     */
    private static final String NO_POINT = "0";

    /**
     * Set in onCreateView by ButterKnife and set to null by unbind in onDestroyView.
     */
    @BindView(R.id.offer_finder_message_txt)
    TextView offerFinderMessageTxt;
    Unbinder unbinder;
    /**
     * Set in onAttach; it drives the host's loading indicator for every request.
     */
    ProgressListner progressListner;
    /**
     * Created in onViewCreated before the request starts, refilled by populateBranchesMap and read
     * by onMapReady.
     */
    ArrayList<Branch> branchArrayList;

    /**
     * Every value is kept as a string. A pair of "0" values, or a null in either coordinate, means
     * there is no such point.
     */
    public static Fragment newInstance(String subcategoryId, String selectedLat, String selectedLng,
                                       String myLat, String myLng) {
        OfferFinderFragment offerFinderFragment = new OfferFinderFragment();
        Bundle args = new Bundle();
        args.putString(SUBCATEGORY_KEY, subcategoryId);
        args.putString(SELECTED_LAT_KEY, selectedLat);
        args.putString(SELECTED_LNG_KEY, selectedLng);
        args.putString(MYLAT_KEY, myLat);
        args.putString(MYLNG_KEY, myLng);
        // Kept in the arguments bundle, so the values can be read back whenever the fragment needs
        // them.
        offerFinderFragment.setArguments(args);
        return offerFinderFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so a host without ProgressListner never reaches a loading
        // callback.
        if (!(context instanceof ProgressListner))
            throw new RuntimeException(context.toString() + " must implement InteractionListener");
        progressListner = (ProgressListner) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_offer_finder, container, false);
        // Binding must follow inflation. The returned unbinder is kept so onDestroyView can clear
        // the field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list exists before the request is made, so populateBranchesMap can always clear and
        // fill it.
        branchArrayList = new ArrayList<>();
        LatLng point = getSearchLatLng();
        // Example: selected "0","0" and own location "30.5","31.2" send "30.5","31.2". If neither
        // pair is usable, "0","0" is sent. The language is the device locale code, such as "en".
        getPresenter().getBranchesMap(Locale.getDefault().getLanguage(),
                getArguments().getString(SUBCATEGORY_KEY),
                point == null ? NO_POINT : String.valueOf(point.latitude),
                point == null ? NO_POINT : String.valueOf(point.longitude), REQ_CODE);
    }

    @Override
    public void onResume() {
        // Casts the activity, so this fragment can only be hosted by HomeActivity.
        super.onResume();
        ((HomeActivity) getActivity()).setActionBarTitle(getString(R.string.offer_finder));
    }

    /**
     * The chosen place, else the user's own location, else null.
     */
    private LatLng getSearchLatLng() {
        LatLng selected = toLatLng(getArguments().getString(SELECTED_LAT_KEY),
                getArguments().getString(SELECTED_LNG_KEY));
        // A usable chosen place wins over the user's own location.
        return selected != null ? selected : getMyLatLng();
    }

    private LatLng getMyLatLng() {
        return toLatLng(getArguments().getString(MYLAT_KEY), getArguments().getString(MYLNG_KEY));
    }

    /**
     * Null when either value is missing, not a number, or both are "0" (no point).
     */
    private static LatLng toLatLng(String lat, String lng) {
        // Only the pair "0","0" counts as no point: "0","5" still parses to a point at latitude 0,
        // longitude 5.
        if (lat == null || lng == null || (NO_POINT.equals(lat) && NO_POINT.equals(lng))) {
            return null;
        }
        try {
            // Both strings must parse as doubles; otherwise the whole pair is treated as missing.
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } catch (NumberFormatException e) {
            // Returns null for values such as "" or "abc", so callers fall back as for a missing
            // point.
            return null;
        }
    }

    @Override
    protected OfferFinderPresenter createPresenter() {
        return new OfferFinderPresenterImpl();
    }

    @Override
    public void showLoading(int requestCode) {
        // The request code is not used; every request toggles the same progress indicator on the
        // host.
        progressListner.onShowLoadingprohress();
    }

    @Override
    public void hideLoading(int requestCode) {
        progressListner.onHideLoadingProgress();
    }

    @Override
    public void populateBranchesMap(OfferFinderResponse response) {
        // Hides any message left by an earlier showCouponsError.
        offerFinderMessageTxt.setVisibility(View.GONE);
        // Clearing first makes a repeated reply replace the markers' source data instead of
        // appending to it.
        branchArrayList.clear();
        branchArrayList.addAll(response.getBranches());
        // The map is a child SupportMapFragment with id map in fragment_offer_finder. The lookup
        // happens only once branches have arrived.
        SupportMapFragment supportMapFragment = (SupportMapFragment)
                getChildFragmentManager().findFragmentById(R.id.map);
        // Markers are drawn in onMapReady, which the map calls back with this fragment as the
        // OnMapReadyCallback.
        supportMapFragment.getMapAsync(this);
    }

    @Override
    public void showCouponsError(String message) {
        // Only the message changes; any branches and markers already shown stay as they are.
        offerFinderMessageTxt.setText(message);
        offerFinderMessageTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Clearing first keeps a second onMapReady, after another reply, from stacking duplicate
        // markers.
        googleMap.clear();
        // Registered before markers are added, so every marker's info window goes through
        // getInfoContents.
        googleMap.setInfoWindowAdapter(this);
        LatLng latLng = null;
        for (Branch branch : branchArrayList) {
            // Overwritten on each pass, so after the loop latLng holds the last branch's position,
            // or null if there were none.
            latLng = new LatLng(branch.getLat(), branch.getLng());
            Marker marker = googleMap.addMarker(new MarkerOptions().position(latLng));
            // The tag is how getInfoContents recovers the Branch when the marker is tapped.
            marker.setTag(branch);
        }
        LatLng myLatLng = getMyLatLng();
        if (myLatLng != null) {
            // The user's marker gets no tag, so its info window falls back to the default.
            googleMap.addMarker(new MarkerOptions().position(myLatLng)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
        }
        // Centred on the searched point, else on the last branch.
        LatLng center = getSearchLatLng() != null ? getSearchLatLng() : latLng;
        // With no search point and no branches, center is null and the camera is left where it
        // was.
        if (center != null) {
            // Jumps to the point first, then animates to zoom level 12 on the same point.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(center));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(center, 12));
        }
    }

    @Nullable
    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame and makes the map call
        // getInfoContents for the inside.
        return null;
    }

    /**
     * The branch's vendor, image, address, phone and hours; null (the default window) for the
     * user's own marker.
     */
    @Nullable
    @Override
    public View getInfoContents(Marker marker) {
        Branch branch = (Branch) marker.getTag();
        // The user's own marker has no tag, so it takes this branch.
        if (branch == null) {
            return null;
        }
        // Inflated with no parent because the map, not a view hierarchy, hosts the info window
        // contents.
        View view = getLayoutInflater().inflate(R.layout.store_finder_marker_info, null);
        ((TextView) view.findViewById(R.id.store_name_txt)).setText(branch.getVendor());
        // The vendor image is requested at 50 by 50 pixels.
        Glide.with(view.getContext()).load(branch.getVendorImg())
                .apply(new RequestOptions().override(50, 50))
                .into((ImageView) view.findViewById(R.id.store_img));
        ((TextView) view.findViewById(R.id.store_address_txt))
                .setText(getString(R.string.address_with_space) + branch.getAddress());
        ((TextView) view.findViewById(R.id.store_phone_txt))
                .setText(getString(R.string.phone_With_space) + branch.getPhone());
        ((TextView) view.findViewById(R.id.store_open_txt))
                .setText(getString(R.string.open_with_space) + branch.getOpenedAt());
        ((TextView) view.findViewById(R.id.store_close_txt))
                .setText(getString(R.string.close_with_space) + branch.getClosedAt());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with ButterKnife.bind in onCreateView; the binding class throws
        // IllegalStateException on a second unbind.
        unbinder.unbind();
        getPresenter().onDetach();
    }
}
