/*
 * Lists discounts page by page. When its view is created it builds the list, the adapter and the
 * scroll listener, attaches itself to DiscountsPresenterImpl and requests page 1. Each response
 * appends its page to the list the adapter shares and records the last page number. Scrolling down
 * to the end asks for the next page until that number is reached, and the loading flag allows only
 * one page request at a time. Progress shows through the host activity, which must implement
 * ProgressListner, or through a footer bar for later pages.
 */
package atw.atw.mazayabonus.discounts.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.discounts.model.dto.Discount;
import atw.atw.mazayabonus.discounts.model.dto.DiscountsRequestResponse;
import atw.atw.mazayabonus.discounts.ui.adapters.DiscountsAdapter;
import atw.atw.mazayabonus.discounts.ui.presneter.DiscountsPresenter;
import atw.atw.mazayabonus.discounts.ui.presneter.DiscountsPresenterImpl;
import atw.atw.mazayabonus.discounts.ui.view.DiscountsView;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.utils.VerticalDividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

public class DiscountsFragment extends BaseFragment<DiscountsPresenter> implements DiscountsView {
    @BindView(R.id.discounts_recycler)
    RecyclerView discountsRecycler;
    Unbinder unbinder;
    LinearLayoutManager layoutManager;
    /**
     * Read from the layout manager on each downward scroll to decide whether the last row is on
     * screen.
     */
    int visibleItemCount,totalItemCount,pastVisiblesItems;
    ProgressListner progressListner;
    DiscountsAdapter discountsAdapter;
    ArrayList<Discount> discountArrayList;
    @BindView(R.id.discount_notfound_img)
    ImageView noFound;
    @BindView(R.id.discounts_more_progress)
    ProgressBar discountsMoreProgress;
    /**
     * Counts the pages that have been asked for, and paging stops once it reaches totalPages.
     */
    int counterMoreInt = 1;
    /**
     * Last page number from the latest response. It stays 0 until the first page arrives, so
     * scrolling cannot request more pages before then.
     */
    int totalPages;
    /**
     * Loading type of the first request; showLoading treats any value but 2 as a full-screen load
     * through the activity.
     */
    private static final int REQ_CODE = 1;
    /**
     * False from the moment a next page is requested until populateDiscountsData receives a page.
     */
    private boolean loading = true;



    public DiscountsFragment(){

    }
    @Override
    public void onResume() {
        // The host must be HomeActivity, or this cast throws ClassCastException.
        super.onResume();
        ((HomeActivity)getActivity()).setActionBarTitle(getString(R.string.discount));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view=inflater.inflate(R.layout.fragment_discounts,container,false);
        unbinder= ButterKnife.bind(this,view);
        return  view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // setAdapters must run before the request, so that the list and the adapter exist when the
        // first page arrives.
        setAdapters();
        getPresenter().onAttach(this);
        counterMoreInt = 1;
        // The first load asks for page 1, also when the view is created again.
        getPresenter().getDiscountsData(String.valueOf(counterMoreInt), REQ_CODE);
    }

    private void setAdapters(){
        discountArrayList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getContext());
        discountsRecycler.setLayoutManager(layoutManager);
        discountsRecycler.addOnScrollListener(scrollListener);
        discountsRecycler.addItemDecoration(new VerticalDividerItemDecoration(30, false));
        discountsAdapter=new DiscountsAdapter(getContext(),discountArrayList);
        discountsRecycler.setAdapter(discountsAdapter);
    }

    @Override
    public void showLoading(int loadingType) {
        // Type 2 is the scroll-triggered load shown under the list; any other type shows the
        // activity's progress.
        if (loadingType == 2)
            discountsMoreProgress.setVisibility(View.VISIBLE);
        else
            progressListner.onShowLoadingprohress();
    }

    @Override
    public void hideLoading(int loadingType) {
        // Both indicators are hidden whatever the type, so this one method ends either kind of
        // load.
        progressListner.onHideLoadingProgress();
        discountsMoreProgress.setVisibility(View.GONE);
    }

    @Override
    public void populateDiscountsData(DiscountsRequestResponse discountsRequestResponse) {
        // Each page is appended after the ones already shown. The not-found image is hidden only
        // when there were items before.
        if (discountArrayList.size() != 0) {
            noFound.setVisibility(View.GONE);
        }

        totalPages = discountsRequestResponse.getDiscountData().getLast_page();
        loading = true;
        // New rows appear because the page is appended to the same list the adapter holds and
        // notifyDataSetChanged follows.
        discountArrayList.addAll(discountsRequestResponse.getDiscountData().getDiscountArrayList());
        discountsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNoDisountsFound() {
        noFound.setVisibility(View.VISIBLE);
    }

    @Override
    protected DiscountsPresenter createPresenter() {
        return new DiscountsPresenterImpl();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement ProgressListner fails at once, because
        // showLoading and hideLoading call it without checks.
        if (!(context instanceof ProgressListner)) {
            throw new RuntimeException(context.toString()
                    + " must implement InteractionListener");
        } else {
            progressListner = (ProgressListner) context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound before the presenter detaches, and from then on the bound view
        // fields are null.
        unbinder.unbind();
        getPresenter().onDetach();
    }

    // Requests more discounts when the list is scrolled down to its end.
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                // A next page is asked for only while one remains and none is on its way; its
                // arrival turns loading back on.
                if (loading && counterMoreInt < totalPages) {
                    // Example: 5 rows visible from position 15 of 20 gives 15 + 5 >= 20. With
                    // totalPages 3 and counterMoreInt 1, the counter becomes 2 and page 2 is
                    // requested with loading type 2.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        loading = false;
                        counterMoreInt++;
                        getPresenter().getDiscountsData(String.valueOf(counterMoreInt), 2);
                    }
                }

            }
        }
    };

}
