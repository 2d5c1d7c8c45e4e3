/*
 * Shows nearby coupons and branches as markers on a Google map around a location passed in the
 * intent. onCreate binds views, attaches the presenter and, when the intent carries a location,
 * asks for nearby coupons at that position in the device language. populateNearbyCoupons merges
 * coupons and branches into one list and only then requests the map, so onMapReady runs with the
 * list already filled. onMapReady places an azure marker at the user's position, zooms to it, and
 * adds one tagged marker per entry. Tapping a tagged marker opens a coupon or branch bottom sheet,
 * depending on the entry's type.
 */
package atw.atw.mazayabonus.coupons_map.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.base.BaseFragmentActivity;
import atw.atw.mazayabonus.coupons_map.ui.dto.CouponAndBranch;
import atw.atw.mazayabonus.coupons_map.ui.fragemnts.BranchDetailsSheetFragment;
import atw.atw.mazayabonus.coupons_map.ui.fragemnts.CouponDetailsSheetFragment;
import atw.atw.mazayabonus.coupons_map.ui.presenter.CouponsMapPresenter;
import atw.atw.mazayabonus.coupons_map.ui.presenter.CouponsMapPresenterImpl;
import atw.atw.mazayabonus.coupons_map.ui.view.CouponsMapView;
import atw.atw.mazayabonus.profile.model.dto.NearbyCouponBody;
import atw.atw.mazayabonus.profile.model.dto.NearbyCouponResponse;
import atw.atw.mazayabonus.splash.SplashActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class CouponsMapActivity extends BaseFragmentActivity<CouponsMapPresenter> implements OnMapReadyCallback, CouponsMapView, GoogleMap.InfoWindowAdapter, GoogleMap.OnMarkerClickListener {
    SupportMapFragment mapFragment;
    /**
     * Set in onMapReady and null until the map has loaded.
     */
    private GoogleMap mMap;
    /**
     * Holds only the most recent marker, because each addMarker call in onMapReady overwrites it.
     */
    Marker marker;
    /**
     * Coupons followed by branches, rebuilt on each populateNearbyCoupons call and read by
     * onMapReady.
     */
    ArrayList<CouponAndBranch> couponAndBranchArrayList;
    LatLng myLatLng;
    @BindView(R.id.coupons_map_progress)
    ProgressBar couponsMapProgress;

    @Override
    protected CouponsMapPresenter createPresenter() {
        return new CouponsMapPresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons_map);
        ButterKnife.bind(this);
        // Attached before any request is sent, so the presenter has a view to call back into.
        getPresenter().onAttach(this);
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        myLatLng = getMyLatLng();
        // Without a location, no nearby request is sent from here, and the map is only requested
        // from populateNearbyCoupons.
        if (myLatLng!=null){
            // Coordinates go out as decimal strings, so a latitude of 30.05 becomes "30.05",
            // together with a language code such as "en"; 2 is the request code given to the
            // presenter.
            getPresenter().getNearbyCoupons(
                    new NearbyCouponBody(
                    String.valueOf(getMyLatLng().latitude),
                    String.valueOf(getMyLatLng().longitude),
                    Locale.getDefault().getLanguage()),
                    2);
        }

    }

    /**
     * Reads the location from the intent extra under SplashActivity.LATLNG_KEY and also caches it
     * in myLatLng; it returns null when there is no intent or no such extra.
     */
    private LatLng getMyLatLng() {
        if (getIntent()!=null){
            myLatLng=getIntent().getParcelableExtra(SplashActivity.LATLNG_KEY);


        }else {
            myLatLng=null;
        }
        return myLatLng;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The user's own position gets the azure default marker and no tag, so tapping it opens no
        // sheet.
        marker = mMap.addMarker(new MarkerOptions()
                .position(getMyLatLng())
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(getMyLatLng()));

        mMap.setOnMarkerClickListener(this);
        // Animates from the position set by the instant moveCamera above to zoom level 13 on the
        // same point.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(getMyLatLng(), 13));
        for (CouponAndBranch couponAndBranch : couponAndBranchArrayList) {
            // Coordinates arrive as strings; a value that is not a number throws
            // NumberFormatException here, and the remaining markers are not added.
            LatLng latLng = new LatLng(Double.parseDouble(couponAndBranch.getLat()),Double.parseDouble(couponAndBranch.getLng()));
            marker = mMap.addMarker(new MarkerOptions()
                    .position(latLng)
            );
            // The tag carries the entry so the marker callbacks can tell which sheet to open.
            marker.setTag(couponAndBranch);
        }

    }

    @Override
    public void showLoading(int requestCode) {
        // requestCode is ignored, so one progress bar serves every request, and hideLoading
        // likewise hides it for any code.
        couponsMapProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading(int requestCode) {
        couponsMapProgress.setVisibility(View.GONE);
    }

    @Override
    public void populateNearbyCoupons(NearbyCouponResponse nearbyCouponResponse) {
        couponAndBranchArrayList = new ArrayList<>();
        couponAndBranchArrayList.addAll(nearbyCouponResponse.getNearbyCoupons());
        couponAndBranchArrayList.addAll(nearbyCouponResponse.getNearbyBranches());
        mapFragment.getMapAsync(this);
    }


    @Override
    public View getInfoWindow(Marker marker) {

        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = getLayoutInflater().inflate(R.layout.coupon_map_info_window, null);
        CouponAndBranch couponAndBranch = (CouponAndBranch) marker.getTag();
        // Besides returning the info window layout for a tagged marker, this path also opens the
        // matching details sheet, just as onMarkerClick does.
        if (couponAndBranch != null) {

            if (couponAndBranch.isType()){
                CouponDetailsSheetFragment couponDetailsSheetFragment = new CouponDetailsSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable(CouponDetailsSheetFragment.COUPON_AND_BRANCH_KEY, couponAndBranch);
                couponDetailsSheetFragment.setArguments(bundle);
                couponDetailsSheetFragment.show(getSupportFragmentManager(), couponDetailsSheetFragment.getTag());
            }else {
                BranchDetailsSheetFragment branchDetailsSheetFragment = new BranchDetailsSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable(BranchDetailsSheetFragment.COUPON_AND_BRANCH_KEY, couponAndBranch);
                branchDetailsSheetFragment.setArguments(bundle);
                branchDetailsSheetFragment.show(getSupportFragmentManager(), branchDetailsSheetFragment.getTag());

            }

            return view;

        } else {

            // Returning null lets the map fall back to its default info window contents.
            return null;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        CouponAndBranch couponAndBranch = (CouponAndBranch) marker.getTag();
        if (couponAndBranch != null) {
            // Show the coupon or branch details sheet for the tapped marker
            if (couponAndBranch.isType()){
                CouponDetailsSheetFragment couponDetailsSheetFragment = new CouponDetailsSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable(CouponDetailsSheetFragment.COUPON_AND_BRANCH_KEY, couponAndBranch);
                couponDetailsSheetFragment.setArguments(bundle);
                couponDetailsSheetFragment.show(getSupportFragmentManager(), couponDetailsSheetFragment.getTag());
            }else {
                BranchDetailsSheetFragment branchDetailsSheetFragment = new BranchDetailsSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable(BranchDetailsSheetFragment.COUPON_AND_BRANCH_KEY, couponAndBranch);
                branchDetailsSheetFragment.setArguments(bundle);
                branchDetailsSheetFragment.show(getSupportFragmentManager(), branchDetailsSheetFragment.getTag());

            }
        }

        // Returning true consumes the click, so the map neither centers on the marker nor opens
        // its info window.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the onAttach call made in onCreate.
        getPresenter().onDetach();
    }
}
