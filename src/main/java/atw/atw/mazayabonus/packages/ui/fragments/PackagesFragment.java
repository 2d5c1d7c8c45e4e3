/*
 * Shows a shop screen as three sideways-scrolling strips (packages, products and points) filled
 * from one paged response. On each start and on each swipe-to-refresh, the fragment asks the
 * presenter for page 1, passing the device language, the stored country code and the API token.
 * Results and loading state come back through the PackagesView methods below. populatePackages
 * sorts each item into one of three lists, and each list has its own adapter. The host activity
 * must implement ProgressListner, which onAttach checks; view bindings and the presenter link are
 * released together in onDestroyView.
 */
package atw.atw.mazayabonus.packages.ui.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.packages.model.dto.Package;
import atw.atw.mazayabonus.packages.model.dto.PackagesResponse;
import atw.atw.mazayabonus.packages.ui.adapters.PackagesAdapter;
import atw.atw.mazayabonus.packages.ui.presenter.PackagesPresenter;
import atw.atw.mazayabonus.packages.ui.presenter.PackagesPresenterImpl;
import atw.atw.mazayabonus.packages.ui.view.PackagesView;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.App;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Locale;

public class PackagesFragment extends BaseFragment<PackagesPresenter> implements PackagesView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the last page number from the most recent populatePackages response.
     */
    int totalPagesInt;
    @BindView(R.id.packages_recycler)
    RecyclerView packagesRecycler;
    @BindView(R.id.packages_progress)
    ProgressBar packagesProgress;
    @BindView(R.id.swipe)
    SwipeRefreshLayout    swipe;

    @BindView(R.id.packages_loadmore_progress)
    ProgressBar packagesLoadmoreProgress;
    @BindView(R.id.packages_notFound_txt)
    TextView    packagesNotFoundTxt;
    @BindView(R.id.shop_package_layout)
    LinearLayout       shopPackageLayout;
    @BindView(R.id.shop_products_layout)
    LinearLayout       shopProductsLayout;
    @BindView(R.id.products_recycler)
    RecyclerView       productsRecycler;
    @BindView(R.id.shop_points_layout)
    LinearLayout       shopPointsLayout;
    @BindView(R.id.points_recycler)
    RecyclerView       pointsRecycler;
    @BindView(R.id.tvPointsNotFound)
    TextView           pointsNotFound;
    @BindView(R.id.tvPackagesNotFound)
    TextView           packageNotFound;
    @BindView(R.id.tvProductsNotFound)
    TextView           productNotFound;
    /**
     * Each adapter is built in setAdapters over the list of the same name below and is notified
     * after that list changes.
     */
    PackagesAdapter    packageArrayAdapter, productsArrayAdapter, pointsArrayAdapter;
    ArrayList<Package> packageArrayList, productsArrayList, pointsArrayList;
    ProgressListner    progressListner;
    Unbinder unbinder;
    /**
     * Set true by onStart and onRefresh; while it is true, populatePackages empties all three
     * lists before adding the new page.
     */
    boolean isRefresh = false;
    /**
     * Page number sent to the presenter as a string; it starts at 1 and onRefresh sets it back to
     * 1.
     */
    int counterLoadMoreInt = 1;
    /**
     * Built when the fragment object is created, from the application instance rather than the
     * host context, so it is usable before onAttach; it supplies the country code and the API
     * token.
     */
    SharedPreferenceManagerImpl sharedPreferenceManager=new SharedPreferenceManagerImpl(App.app);
    private boolean                    loading        = true;
    int                pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Passed unchanged with every getPackages request this fragment makes.
     */
    private static final int REQ_CODE= 1 ;

    public PackagesFragment() {

    }



    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_packages, container, false);

        // Views are bound before the presenter gets this fragment as its view, so the fields are
        // set by the time any result is delivered.
        unbinder = ButterKnife.bind(this, view);
        getPresenter().onAttach(this);

        return view;
    }


    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Adapters are attached while the lists are still empty; onStart then requests the data
        // that fills them.
        setAdapters();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).setActionBarTitle(getString(R.string.shop));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, including a return from another screen, and always requests page 1,
        // which replaces what the lists already hold.
        isRefresh = true;
        // Locale.getDefault().getLanguage() yields a code such as "en", and the page number 1 is
        // sent as "1".
        getPresenter().getPackages(Locale.getDefault().getLanguage(), sharedPreferenceManager.getCountryCode(), String.valueOf(counterLoadMoreInt), sharedPreferenceManager.getApiToken(),REQ_CODE);

    }


    private void setAdapters() {

        /*Package*/
        packageArrayList = new ArrayList<>();
        productsArrayList = new ArrayList<>();
        pointsArrayList = new ArrayList<>();
        packageArrayAdapter = new PackagesAdapter(packageArrayList, getActivity());
        // A span count of 1 with horizontal orientation makes a single row that scrolls sideways;
        // disabling nested scrolling keeps the row out of the parent's vertical scroll.
        packagesRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        packagesRecycler.setNestedScrollingEnabled(false);
        packagesRecycler.setAdapter(packageArrayAdapter);

        /*Products*/
        productsArrayAdapter = new PackagesAdapter(productsArrayList, getActivity());
        productsRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        productsRecycler.setNestedScrollingEnabled(false);
        productsRecycler.setAdapter(productsArrayAdapter);

        /*Points*/
        pointsArrayAdapter = new PackagesAdapter(pointsArrayList, getActivity());
        pointsRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        pointsRecycler.setNestedScrollingEnabled(false);
        pointsRecycler.setAdapter(pointsArrayAdapter);



    }

    private void initViews() {

        swipe.setOnRefreshListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding sets every bound view field to null, so no view may be touched after this
        // point.
        unbinder.unbind();
        getPresenter().onDetach();
    }

    @Override
    protected PackagesPresenter createPresenter() {
        return new PackagesPresenterImpl();
    }

    @Override
    public void showLoading(int type) {
        // The type argument is ignored; both the activity's progress indicator and the swipe
        // spinner are shown.
        progressListner.onShowLoadingprohress();
        swipe.setRefreshing(true);
    }

    @Override
    public void hideLoading(int type) {
        progressListner.onHideLoadingProgress();
        swipe.setRefreshing(false);

    }

    @Override
    public void noMorePackages(boolean noMore) {


    }


    /**
     * Sorts each item by type: 1 goes to packages, 2 to products, 3 to points, and any other value
     * is dropped. The lists are cleared first after a start or a refresh, so page 1 replaces them.
     */
    @Override
    public void populatePackages(final PackagesResponse packagesResponse) {

        if (this.isRefresh) {
            packageArrayList.clear();
            productsArrayList.clear();
            pointsArrayList.clear();
        }
        // Example: a page with items of types 1, 2, 1 and 4 leaves two packages, one product and
        // no points, so only the points label stays visible.
        for (int i = 0; i < packagesResponse.getPackagesInfo().getPackageArrayList().size(); i++) {

            if (packagesResponse.getPackagesInfo().getPackageArrayList().get(i).getType() == 1) {
                packageArrayList.add(packagesResponse.getPackagesInfo().getPackageArrayList().get(i));
            } else if (packagesResponse.getPackagesInfo().getPackageArrayList().get(i).getType() == 2) {
                productsArrayList.add(packagesResponse.getPackagesInfo().getPackageArrayList().get(i));
            } else if (packagesResponse.getPackagesInfo().getPackageArrayList().get(i).getType() == 3) {
                pointsArrayList.add(packagesResponse.getPackagesInfo().getPackageArrayList().get(i));
            }
        }

        // All three adapters are notified even if a list did not change, because any of them may
        // have been cleared above.
        packageArrayAdapter.notifyDataSetChanged();
        productsArrayAdapter.notifyDataSetChanged();
        pointsArrayAdapter.notifyDataSetChanged();
        // Overwritten on each call, so it reflects the latest page received.
        totalPagesInt = packagesResponse.getPackagesInfo().getLast_page();


        // Each not-found label shows while its list is empty and goes once items arrive.
        if (packageArrayList.size() == 0) {
            packageNotFound.setVisibility(View.VISIBLE);
        } else {
            packageNotFound.setVisibility(View.GONE);
        }
        if (productsArrayList.size() == 0) {
            productNotFound.setVisibility(View.VISIBLE);
        } else {
            productNotFound.setVisibility(View.GONE);
        }
        if (pointsArrayList.size() == 0) {
            pointsNotFound.setVisibility(View.VISIBLE);
        } else {
            pointsNotFound.setVisibility(View.GONE);
        }

    }

    @Override
    public void populateMorePackages(PackagesResponse packagesResponse) {
        // Appends the whole page to the packages list without checking type or clearing it first;
        // only the packages adapter is notified.
        this.packageArrayList.addAll(packagesResponse.getPackagesInfo().getPackageArrayList());
        packageArrayAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoPackagesInArea() {
        // Nothing is sold in this country, so every strip shows its not-found text.
        packageNotFound.setVisibility(View.VISIBLE);
        productNotFound.setVisibility(View.VISIBLE);
        pointsNotFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLodingMorePackahges() {
        packagesLoadmoreProgress.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideLoadingMorePackages() {
        packagesLoadmoreProgress.setVisibility(View.GONE);

    }

    @Override
    public void suspendedUser(PackagesResponse packagesResponse) {
        // The dialog text is fixed, its one button only dismisses it, and the response argument is
        // not read.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Suspended  user");
        builder.setMessage("Your account is  suspended , please contact our technical support to resolve this issue ");
        builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing fast here means showLoading and hideLoading can rely on progressListner being
        // set once the fragment is attached.
        if (context instanceof ProgressListner) {
            progressListner = (ProgressListner) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement InteractionListener");
        }
    }

    @Override
    public void onRefresh() {
        // Resets the page to 1 and marks a refresh, so the reply replaces the lists instead of
        // adding to them.
        isRefresh = true;
        loading = true;
        counterLoadMoreInt = 1;
        getPresenter().getPackages(Locale.getDefault().getLanguage(), sharedPreferenceManager.getCountryCode(), String.valueOf(counterLoadMoreInt), sharedPreferenceManager.getApiToken(),REQ_CODE);
    }


}
