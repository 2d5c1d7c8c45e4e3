/*
 * Shows store branches as markers on a Google map. After the view is created, it asks the
 * presenter for branches using the device language and the stored country code. The answer arrives
 * in populateBranches, which replaces the branch list and only then requests the map, so
 * onMapReady draws from loaded data. Each marker carries its Branch as a tag, which
 * getInfoContents reads to fill the info window. Loading state goes to the host activity through
 * ProgressListner, and the refresh menu item repeats the request.
 */
package atw.atw.mazayabonus.store_finder_map.ui.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.store_finder_map.model.Branch;
import atw.atw.mazayabonus.store_finder_map.model.StoreFinderResponse;
import atw.atw.mazayabonus.store_finder_map.ui.presenter.StoreFinderPresenter;
import atw.atw.mazayabonus.store_finder_map.ui.presenter.impl.StoreFinderPresenterImpl;
import atw.atw.mazayabonus.store_finder_map.ui.views.StoreFinderView;
import atw.atw.mazayabonus.utils.App;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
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

public class StoreFinderFragment extends BaseFragment<StoreFinderPresenter> implements
		OnMapReadyCallback, StoreFinderView,
		GoogleMap.InfoWindowAdapter {
	@BindView(R.id.branches_progress)
	ProgressBar branchesProgress;
	Unbinder unbinder;
	/**
	 * Created in onViewCreated; populateBranches and onMapReady depend on it being non-null.
	 */
	ArrayList<Branch> branchArrayList;
	Marker marker;
	/**
	 * After onMapReady's loop, holds the position of the last non-null branch. It is the camera
	 * fallback when no location was passed in, and it keeps its value from an earlier response.
	 */
	LatLng latLng;
	/**
	 * The host activity, assigned in onAttach; it shows and hides the loading indicator for this
	 * fragment.
	 */
	ProgressListner progressListner;

	/**
	 * Passed to the presenter with each request; showLoading and hideLoading here do not read it.
	 */
	private static final int REQ_CODE = 1;
	private static final String LAT_KEY = "latKey";
	private static final String LNG_KEY = "lngKey";
	SharedPreferenceManagerImpl sharedPreferenceManager =
			new SharedPreferenceManagerImpl(App.app);

	/**
	 * Stores the coordinates in the arguments for getCurrentLatLng. A 0.0 in either coordinate is
	 * later treated as no location.
	 */
	public static Fragment newInstance(double lat, double lng) {
		StoreFinderFragment storeFinderFragment = new StoreFinderFragment();
		Bundle bundle = new Bundle();
		bundle.putDouble(LAT_KEY, lat);
		bundle.putDouble(LNG_KEY, lng);
		storeFinderFragment.setArguments(bundle);
		return storeFinderFragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// The host must implement ProgressListner, otherwise attaching fails at once instead of
		// failing later at the first loading callback.
		if (!(context instanceof ProgressListner))
			throw new RuntimeException(context.toString() + " must implement InteractionListener");

		progressListner = (ProgressListner) context;

	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// Without this call, onCreateOptionsMenu is not invoked and the refresh item never
		// appears.
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.fragment_finder_store, container, false);
		unbinder = ButterKnife.bind(this, view);
		// The presenter is attached here, before onViewCreated issues the first request.
		getPresenter().onAttach(this);
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A fresh list is made for each view, so branches from an earlier view are not kept.
		branchArrayList = new ArrayList<>();
		sharedPreferenceManager.getCountryCode();
		getPresenter().getBranches(Locale.getDefault().getLanguage(),
				sharedPreferenceManager.getCountryCode(), REQ_CODE);
	}

	@Override
	public void onResume() {
		super.onResume();
		((HomeActivity) getActivity()).setActionBarTitle(getString(R.string.store_finder));

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.store_finder_menu, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_store_refresh) {
			// Detaches and re-attaches the presenter to this view, then repeats the same request
			// onViewCreated made.
			getPresenter().onDetach();
			getPresenter().onAttach(this);
			sharedPreferenceManager.getCountryCode();
			getPresenter().getBranches(Locale.getDefault().getLanguage(),
					sharedPreferenceManager.getCountryCode(), REQ_CODE);
		}

		return super.onOptionsItemSelected(item);

	}

	private LatLng getCurrentLatLng() {
		// Bundle.getDouble returns 0.0 for an absent key, which onMapReady treats as no location.
		return new LatLng(getArguments().getDouble(LAT_KEY), getArguments().getDouble(LNG_KEY));
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		// Markers from an earlier answer are removed first, so a refresh does not duplicate them.
		googleMap.clear();
		for (Branch branch : branchArrayList) {
			// Null entries are skipped, so they get no marker and leave latLng unchanged.
			if (branch != null) {
				latLng = new LatLng(branch.getLat(), branch.getLng());
				marker = googleMap.addMarker(new MarkerOptions().position(latLng));
				// The tag links the marker back to its Branch for getInfoContents.
				marker.setTag(branch);
			}
			googleMap.setInfoWindowAdapter(this);

		}
		// Both coordinates must be non-zero; for example (30.1, 0.0) skips the azure marker and
		// centers on latLng instead at zoom 8.
		if (getCurrentLatLng().latitude != 0.0 && getCurrentLatLng().longitude != 0.0) {

			// This marker has no tag, so getInfoContents returns null for it and the map shows its
			// default info content.
			marker = googleMap.addMarker(new MarkerOptions().position(getCurrentLatLng())
					.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));

			googleMap.moveCamera(CameraUpdateFactory.newLatLng(getCurrentLatLng()));
			// The camera jumps to the point first, then animates to zoom 10 around it.
			googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(getCurrentLatLng(), 10));
		} else if (latLng != null) {
			googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
			googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 8));
		}
	}

	@Override
	protected StoreFinderPresenter createPresenter() {
		return new StoreFinderPresenterImpl();
	}

	@Override
	public void showLoading(int requestCode) {
		progressListner.onShowLoadingprohress();
	}

	@Override
	public void hideLoading(int requestCode) {
		progressListner.onHideLoadingProgress();
	}

	@Override
	public void populateBranches(StoreFinderResponse storeFinderResponse) {

		// Replacing rather than appending keeps a refresh from adding the same branches twice.
		if (branchArrayList.size() != 0) {
			branchArrayList.clear();
		}
		branchArrayList.addAll(storeFinderResponse.getBranches());
		// The map is the child fragment declared in this fragment's layout under R.id.map.
		SupportMapFragment supportMapFragment = (SupportMapFragment) (
				getChildFragmentManager().findFragmentById(R.id.map));
		// The map is only requested after data arrives, so onMapReady always sees the loaded
		// branches.
		supportMapFragment.getMapAsync(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The views are released before the presenter is detached.
		unbinder.unbind();
		getPresenter().onDetach();
	}

	@Nullable
	@Override
	public View getInfoContents(Marker marker) {
		// A new view is inflated on every call, so nothing carries over between markers.
		View view = getLayoutInflater().inflate(R.layout.store_finder_marker_info, null);
		Branch branchInfoWindow = (Branch) marker.getTag();

		if (branchInfoWindow != null) {
			final ProgressBar storeImgProgress = (ProgressBar) view.findViewById(R.id.store_img_progress);

			TextView storeTitle = (TextView) view.findViewById(R.id.store_name_txt);
			branchInfoWindow.getVendor();

			storeTitle.setText(branchInfoWindow.getVendor());

			ImageView storeImage = (ImageView) view.findViewById(R.id.store_img);

			branchInfoWindow.getVendorImg();
			storeImgProgress.setVisibility(View.VISIBLE);
			// Loads the vendor image at a fixed 50 by 50 size. Only a successful load hides the
			// spinner; a failed load prints its trace and leaves the spinner showing, and
			// returning false in both cases lets Glide continue its normal handling.
			Glide.with(view.getContext())
					.asBitmap().load(branchInfoWindow.getVendorImg())
					.apply(new RequestOptions().override(50, 50))
					.listener(new RequestListener<Bitmap>() {
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model,
						                            Target<Bitmap> target,
						                            boolean isFirstResource) {
							e.printStackTrace();
							return false;

						}

						@Override
						public boolean onResourceReady(Bitmap resource, Object model,
						                               Target<Bitmap> target,
						                               DataSource dataSource, boolean isFirstResource) {
							storeImgProgress.setVisibility(View.GONE);
							return false;
						}


					}).into(storeImage);

			TextView storeAddress = (TextView) view.findViewById(R.id.store_address_txt);
			// Each text field is a localized label string followed by the branch value.
			storeAddress.setText(getString(R.string.address_with_space)
					.concat(branchInfoWindow.getAddress()));

			TextView storePhone = (TextView) view.findViewById(R.id.store_phone_txt);
			storePhone.setText(getString(R.string.phone_With_space)
					.concat(branchInfoWindow.getPhone()));
			TextView storeopen = (TextView) view.findViewById(R.id.store_open_txt);
			storeopen.setText(getString(R.string.open_with_space)
					.concat(branchInfoWindow.getOpenedAt()));
			TextView storeclose = (TextView) view.findViewById(R.id.store_close_txt);
			storeclose.setText(getString(R.string.close_with_space)
					.concat(branchInfoWindow.getClosedAt()));

			return view;
		}
		// A marker without a Branch tag gets the map's default content.
		return null;
	}

	@Nullable
	@Override
	public View getInfoWindow(Marker marker) {
		// Returning null keeps the map's default window frame, with getInfoContents supplying only
		// the inner content.
		return null;
	}


}
