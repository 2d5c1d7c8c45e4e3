/*
 * Shows vouchers in a two-column grid under horizontal rows of categories and subcategories,
 * fetching them through a presenter one page at a time. Page one for the current category and
 * subcategory is requested on view creation, pull-to-refresh and chip taps. populateVouchers
 * replaces all three lists, while reaching the bottom of the nested scroll view requests later
 * pages that populateMoreVoucher appends. counterLoadMoreInt, totalPagesInt and loading are shared
 * by the scroll listener and those callbacks so that only one page request is in flight at a time.
 * The host context must implement ProgressListner or attaching throws.
 */
package atw.atw.mazayabonus.voucher.ui.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.configuration.model.dto.Subcategory;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.App;
import atw.atw.mazayabonus.voucher.model.dto.Category;
import atw.atw.mazayabonus.voucher.model.dto.Coupon;
import atw.atw.mazayabonus.voucher.model.dto.VoucherResponse;
import atw.atw.mazayabonus.voucher.ui.adapters.CategoriesAdapter;
import atw.atw.mazayabonus.voucher.ui.adapters.SubCategoriesAdapter;
import atw.atw.mazayabonus.voucher.ui.adapters.VoucherAdapter;
import atw.atw.mazayabonus.voucher.ui.interfaces.CategoriesListner;
import atw.atw.mazayabonus.voucher.ui.interfaces.SubCategoryListner;
import atw.atw.mazayabonus.voucher.ui.presenter.VoucherPresenter;
import atw.atw.mazayabonus.voucher.ui.presenter.VoucherPresenterImpl;
import atw.atw.mazayabonus.voucher.ui.view.VoucherView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Locale;

public class VoucherFragment extends BaseFragment<VoucherPresenter> implements VoucherView, SwipeRefreshLayout.OnRefreshListener,
        CategoriesListner, SubCategoryListner {
    /**
     * Kept from the bind in onCreateView so that onDestroyView can clear the bound view fields,
     * which are null after that.
     */
    Unbinder unbinder;
    @BindView(R.id.voucher_recycler)
    RecyclerView voucherRecycler;
    @BindView(R.id.voucher_progress)
    ProgressBar voucherProgress;
    @BindView(R.id.voucher_swipe)
    SwipeRefreshLayout voucherSwipe;
    @BindView(R.id.voucher_loadMore_progress)
    ProgressBar voucherLoadMoreProgress;
    @BindView(R.id.vouhers_category_recycler)
    RecyclerView vouhersCategoryRecycler;
    @BindView(R.id.voucher_subcategory_recycler)
    RecyclerView voucherSubcategoryRecycler;
    @BindView(R.id.voucher_nestedscroll)
    NestedScrollView voucherNestedscroll;
    @BindView(R.id.voucher_nofound_txt)
    TextView voucherNofoundTxt;
    @BindView(R.id.vouchers_subcategory_txt_layout)
    LinearLayout vouchersSubcategoryTxtLayout;
    VoucherAdapter voucherAdapter;
    CategoriesAdapter categoriesAdapter;
    SubCategoriesAdapter subCategoriesAdapter;
    ArrayList<Coupon> vouchersArrayList;
    ArrayList<Category> categoriesList;
    ArrayList<Subcategory> subcategoriesList;
    /**
     * Built when the field is initialised, from the application object, so it is ready before any
     * request reads the country code and API token.
     */
    SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(App.app);
    ProgressListner progressListner;
    /**
     * Gate for paging: one page request is sent each time it is true, then it is set to false
     * until a page arrives.
     */
    private boolean loading = true;
    LinearLayoutManager layoutManager;
    /**
     * Only counterLoadMoreInt starts at 1, the page number of the first request. totalPagesInt
     * starts at 0, so the check counterLoadMoreInt < totalPagesInt stays false until a first-page
     * response sets the page count.
     */
    int totalPagesInt, pastVisiblesItems, visibleItemCount, totalItemCount, counterLoadMoreInt = 1;
    /**
     * Both are sent as strings and parsed back with Integer.parseInt in populateVouchers to mark
     * the selected chips, so they must always hold decimal integers. "0" is the start and reset
     * value.
     */
    String categoryId = "0", subcategoryId = "0";
    /**
     * Passed with every first-page request. showLoading and hideLoading receive a code but do not
     * read it.
     */
    private static final int REC_CODE = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voucher, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter gets this view before onViewCreated sends the first request.
        getPresenter().onAttach(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapters and their lists must exist before the first request, so that a response has
        // lists to fill.
        setAdapters();
        initViews();
        getPresenter().getVoucher(Locale.getDefault().getLanguage(), sharedPreferenceManager.getCountryCode(), categoryId, subcategoryId
                , sharedPreferenceManager.getApiToken(), String.valueOf(counterLoadMoreInt), REC_CODE);
    }

    /**
     * Creates the three backing lists and hands each one to its adapter by reference. Later code
     * only clears and refills these same lists, so assigning a new list would leave its adapter
     * showing the old one. Every recycler has nested scrolling turned off so that the outer
     * NestedScrollView does the scrolling, and that scrolling is what the paging listener watches.
     */
    private void setAdapters() {
        vouchersArrayList = new ArrayList<>();
        categoriesList = new ArrayList<>();
        subcategoriesList = new ArrayList<>();
        categoriesAdapter = new CategoriesAdapter(categoriesList, getContext(), this);
        // A grid with one row and horizontal orientation lays the categories out in a single
        // scrolling line.
        vouhersCategoryRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1, LinearLayoutManager.HORIZONTAL, false));
        vouhersCategoryRecycler.setNestedScrollingEnabled(false);
        vouhersCategoryRecycler.setAdapter(categoriesAdapter);
        subCategoriesAdapter = new SubCategoriesAdapter(subcategoriesList, getContext(), this);
        voucherSubcategoryRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1, LinearLayoutManager.HORIZONTAL, false));
        voucherSubcategoryRecycler.setNestedScrollingEnabled(false);
        voucherSubcategoryRecycler.setAdapter(subCategoriesAdapter);
        voucherRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        voucherNestedscroll.setOnScrollChangeListener(scrollChangeListener);
        voucherRecycler.setNestedScrollingEnabled(false);
        voucherAdapter = new VoucherAdapter(vouchersArrayList, getContext());
        voucherRecycler.setAdapter(voucherAdapter);
    }

    private void initViews() {
        voucherSwipe.setOnRefreshListener(this);
    }

    /**
     * Clears every bound view field first, then detaches this view from the presenter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        getPresenter().onDetach();
    }

    @Override
    protected VoucherPresenter createPresenter() {
        return new VoucherPresenterImpl();
    }

    /**
     * Shows the swipe spinner and also asks the host to show its own progress. progressListner is
     * set in onAttach, which runs before any request is sent.
     */
    @Override
    public void showLoading(int reqCode) {
        voucherSwipe.setRefreshing(true);
        progressListner.onShowLoadingprohress();
    }

    @Override
    public void hideLoading(int reqCode) {
        voucherSwipe.setRefreshing(false);
        progressListner.onHideLoadingProgress();
    }

    /**
     * Handles a first-page response: it records the page count, reopens the paging gate and
     * replaces the coupon, category and subcategory lists in full. Each item whose id equals the
     * current id is flagged as selected. For example, after tapping category 5, categoryId is "5"
     * and that category is marked; with "0", only an item with id 0 would be marked.
     */
    @Override
    public void populateVouchers(VoucherResponse response) {
        voucherNofoundTxt.setVisibility(View.GONE);
        vouchersSubcategoryTxtLayout.setVisibility(View.VISIBLE);
        totalPagesInt = response.getCoupons().getLast_page();
        loading = true;
        // Clearing before adding makes this response replace, not extend, any pages already shown.
        vouchersArrayList.clear();
        categoriesList.clear();
        subcategoriesList.clear();

        for (Category category : response.getCategoryArrayList()) {
            categoriesList.add(category);
            if (category.getId() == Integer.parseInt(categoryId))
                category.setClicked(true);

        }

        categoriesAdapter.notifyDataSetChanged();
        for (Subcategory subcategory : response.getSubcategoryArrayList()) {
            subcategoriesList.add(subcategory);
            if (subcategory.getId() == Integer.parseInt(subcategoryId))
                subcategory.setClick(true);
        }
        subCategoriesAdapter.notifyDataSetChanged();


        vouchersArrayList.addAll(response.getCoupons().getCouponArrayList());
        voucherAdapter.notifyDataSetChanged();
    }

    /**
     * On error, the coupon and subcategory lists are emptied and the not-found text is shown. The
     * category list is left as it was.
     */
    @Override
    public void showVoucherError(String error) {
        vouchersArrayList.clear();
        voucherAdapter.notifyDataSetChanged();
        subcategoriesList.clear();
        subCategoriesAdapter.notifyDataSetChanged();
        voucherNofoundTxt.setVisibility(View.VISIBLE);
        vouchersSubcategoryTxtLayout.setVisibility(View.GONE);
    }

    // Requests the next page once the user scrolls down to the bottom of the content
    private NestedScrollView.OnScrollChangeListener scrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView nestedScrollView, int i, int scrollY, int i2, int oldScrollY) {

            // The scroll view's last child holds the content. getChildAt returns null when there
            // are no children, which this check covers.
            if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null) {
                // The bottom is reached when scrollY is at least the content height minus the
                // viewport height; for example, content 3000 and viewport 1200 give 1800.
                // Requiring scrollY > oldScrollY ignores upward scrolls.
                if (scrollY >= (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) && scrollY > oldScrollY) {

                    // Asks for the next page while one remains and none is on its way; with 3
                    // pages the counter goes 1→2 and 2→3. A page's arrival opens the gate again.
                    if (loading && counterLoadMoreInt < totalPagesInt) {
                        loading = false;
                        counterLoadMoreInt = counterLoadMoreInt + 1;

                            // Sends the same category and subcategory as page one, so later pages
                            // continue the same filtered list.
                            getPresenter().getLoadMoreVoucher(Locale.getDefault().getLanguage(), sharedPreferenceManager.getCountryCode(), categoryId, subcategoryId
                                    , sharedPreferenceManager.getApiToken(), String.valueOf(counterLoadMoreInt));
                        Log.i("ppppppppppppp", "getLanguage   " + Locale.getDefault().getLanguage());
                        Log.i("ppppppppppppp", "getCountryCode   " + sharedPreferenceManager.getCountryCode());
                        Log.i("ppppppppppppp", "totalPagesInt    " + totalPagesInt);
                        Log.i("ppppppppppppp", "categoryId    " + categoryId);
                        Log.i("ppppppppppppp", "subcategoryId   " + subcategoryId);
                        Log.i("ppppppppppppp", "counterLoadMoreInt    " + String.valueOf(counterLoadMoreInt));

                    }

                }

            }

        }
    };

    /**
     * Appends a later page to the existing coupons and reopens the gate, so the next scroll to the
     * bottom can ask for one more page.
     */
    @Override
    public void populateMoreVoucher(VoucherResponse response) {
        loading = true;
        vouchersArrayList.addAll(response.getCoupons().getCouponArrayList());
        voucherAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingMore() {
        voucherLoadMoreProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingMore() {
        voucherLoadMoreProgress.setVisibility(View.GONE);
    }

    @Override
    public void noMoreVouchers() {

    }

    /**
     * Shows a dialog whose only button dismisses it. The response argument is not read.
     */
    @Override
    public void suspendedUser(VoucherResponse response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Suspended  user");
        builder.setMessage("Your account is  suspended , please contact "
                + "our technical support to resolve this issue ");
        builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.show();

    }

    /**
     * Throws a RuntimeException unless the host implements ProgressListner, because showLoading
     * and hideLoading call it without a null check.
     */
    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        if (context instanceof ProgressListner) {
            progressListner = (ProgressListner) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement InteractionListener");
        }
    }

    /**
     * Resets the page counter, both ids and the gate to their start values, then asks for page
     * one.
     */
    @Override
    public void onRefresh() {

        counterLoadMoreInt = 1;
        categoryId = "0";
        subcategoryId = "0";
        loading = true;
        getPresenter().getVoucher(Locale.getDefault().getLanguage(), sharedPreferenceManager.getCountryCode(), categoryId, subcategoryId
                , sharedPreferenceManager.getApiToken(), String.valueOf(counterLoadMoreInt), REC_CODE);

    }

    /**
     * Choosing a category drops any chosen subcategory and restarts paging. The literal page "1"
     * matches the counter that was just reset.
     */
    @Override
    public void onCategoryClick(int categoryId) {
        this.categoryId = String.valueOf(categoryId);
        counterLoadMoreInt = 1;

        subcategoryId = "0";
        getPresenter().getVoucher(Locale.getDefault().getLanguage(), sharedPreferenceManager.getCountryCode(), this.categoryId, subcategoryId
                , sharedPreferenceManager.getApiToken(), String.valueOf(1), REC_CODE);

    }

    /**
     * Keeps the current category and restarts paging at page one with the chosen subcategory.
     */
    @Override
    public void onSubCategoryClick(int subCategoryId) {
        counterLoadMoreInt = 1;
        this.subcategoryId = String.valueOf(subCategoryId);

        getPresenter().getVoucher(Locale.getDefault().getLanguage(), sharedPreferenceManager.getCountryCode(), categoryId, this.subcategoryId
                , sharedPreferenceManager.getApiToken(), String.valueOf(1), REC_CODE);

    }

}
