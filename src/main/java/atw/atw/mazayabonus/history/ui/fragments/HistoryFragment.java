/*
 * Shows the user's history as a paged list. The fragment hands itself to a HistoryPresenterImpl as
 * its HistoryView and asks for page 1 in the device language, using the stored API token.
 * populateHistories replaces the rows, and populateMoreHistories appends the pages requested when
 * downward scrolling reaches the last row. Swipe-to-refresh starts again from page 1. The host
 * activity must implement ProgressListner, which mirrors the loading state; onAttach enforces this
 * before any view is built.
 */
package atw.atw.mazayabonus.history.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.history.model.dto.Data;
import atw.atw.mazayabonus.history.model.dto.HistoryResponse;
import atw.atw.mazayabonus.history.ui.adapters.HistoryAdapter;
import atw.atw.mazayabonus.history.ui.presenter.HistoryPresenter;
import atw.atw.mazayabonus.history.ui.presenter.HistoryPresenterImpl;
import atw.atw.mazayabonus.history.ui.view.HistoryView;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.App;
import atw.atw.mazayabonus.utils.VerticalDividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Locale;

public class HistoryFragment extends BaseFragment<HistoryPresenter> implements HistoryView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.history_recycler)
    RecyclerView historyRecycler;
    @BindView(R.id.history_progress)
    ProgressBar historyProgress;
    @BindView(R.id.history_swipe)
    SwipeRefreshLayout historySwipe;
    @BindView(R.id.history_more_progress)
    ProgressBar historyMoreProgress;
    @BindView(R.id.history_main_layout)
    RelativeLayout historyMainLayout;
    @BindView(R.id.history_notfound_img)
    ImageView historyNotfoundImg;
    Unbinder unbinder;
    /**
     * Request code sent with first-page and refresh loads. showLoading and hideLoading here
     * receive it back but do not branch on it.
     */
    private static final int REC_CODE = 1;
    /**
     * The adapter holds this same list object, so changes made to it show on screen only after
     * notifyDataSetChanged.
     */
    ArrayList<Data> couponeList;
    LinearLayoutManager layoutManager;
    HistoryAdapter historyAdapter;
    SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(App.app);
    /**
     * counterMoreInt is the 1-based page last requested. The other three are scratch values that
     * the scroll listener refills on each downward scroll.
     */
    int counterMoreInt = 1,visibleItemCount,totalItemCount,pastVisiblesItems;
    /**
     * Gates paging in the scroll listener: false while a next page is on its way, true again once
     * it has brought rows.
     */
    private boolean loading = true;
    /**
     * Set in onAttach from the host context and used by showLoading and hideLoading.
     */
    ProgressListner progressListner;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_history, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The presenter gets this fragment as its view before onViewCreated sends the first
        // request.
        getPresenter().onAttach(this);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list, adapter and scroll listener are set up before the first request, so
        // populateHistories finds couponeList and historyAdapter in place.
        setAdapters();
        initViews();

        sharedPreferenceManager.getApiToken();
        // For example, on a device set to English this asks for language "en" and page "1".
        getPresenter().getHistories(Locale.getDefault().getLanguage(),sharedPreferenceManager.getApiToken(),String.valueOf(counterMoreInt),REC_CODE);
    }

    private void setAdapters() {
        couponeList = new ArrayList<>();

        layoutManager = new LinearLayoutManager(getContext());
        historyRecycler.setLayoutManager(layoutManager);
        historyRecycler.addOnScrollListener(scrollListener);
        historyRecycler.addItemDecoration(new VerticalDividerItemDecoration(60, false));
        historyAdapter=new HistoryAdapter(couponeList,getContext());
        historyRecycler.setAdapter(historyAdapter);

    }


    private void initViews() {
        historySwipe.setOnRefreshListener(this);

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field before the presenter lets go of this view.
        unbinder.unbind();

        getPresenter().onDetach();
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenterImpl();
    }

    @Override
    public void showLoading(int reqCode) {
        // reqCode is ignored: every request drives both the swipe spinner and the host's progress
        // through progressListner.
        historySwipe.setRefreshing(true);
        progressListner.onShowLoadingprohress();
    }

    @Override
    public void hideLoading(int reqCode) {
        historySwipe.setRefreshing(false);
        progressListner.onHideLoadingProgress();

    }

    @Override
    public void populateHistories(HistoryResponse response) {
        historyNotfoundImg.setVisibility(View.GONE);

        // Page 1 results, whether from the first load or a refresh, replace the current rows
        // rather than add to them.
        if (couponeList.size() != 0) {
            couponeList.clear();
        }
        couponeList.addAll(response.getCoupons().getCouponeList());

        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHistoriesError(String message) {
        // Only the empty-state image changes; rows already in the list stay as they are.
        historyNotfoundImg .setVisibility(View.VISIBLE);


    }

    @Override
    public void noMoewHistories() {

    }

    @Override
    public void populateMoreHistories(HistoryResponse response) {
        // Adds the next page after the rows already shown, then re-opens paging by setting
        // loading.
        couponeList.addAll(response.getCoupons().getCouponeList());
        loading = true;

        historyAdapter.notifyDataSetChanged();

    }

    @Override
    public void showProgressMoreHistories() {
        historyMoreProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressMoreHistories() {
        historyMoreProgress.setVisibility(View.GONE);

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fragment is attached before onCreateView runs, so progressListner is set before
        // showLoading can use it.
        if (context instanceof ProgressListner){
            progressListner = (ProgressListner) context;

        }else {
            // A host that does not implement ProgressListner fails here, before the fragment
            // builds its views.
            throw new RuntimeException(context.toString() + " must implement InteractionListener");

        }


    }

    @Override
    public void onRefresh() {
        // Resets paging so that scrolling can fetch page 2 again after the reload. The reply comes
        // through populateHistories, which clears the old rows.
        loading=true;
        counterMoreInt=1;

        getPresenter().getHistories(Locale.getDefault().getLanguage(),sharedPreferenceManager.getApiToken(),String.valueOf(counterMoreInt),REC_CODE);
    }
    // Loads the next page when scrolling down reaches the end of the list
    private RecyclerView.OnScrollListener scrollListener=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only downward scrolls (positive dy) can trigger paging; upward scrolls never do.
            if (dy>0){
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                if (loading) {
                    // True when the last row is on screen. Example: with 20 rows, first visible
                    // position 14 and 6 children shown, 14+6=20 >= 20, so the next page is
                    // requested.
                    if ( (visibleItemCount+ pastVisiblesItems) >=totalItemCount) {
                        loading = false;

                        // The counter is bumped before the call, so the request carries the new
                        // page, for example page 2 after the first load.
                        counterMoreInt=counterMoreInt+1;
                        getPresenter().getMoreHistories(Locale.getDefault().getLanguage(),sharedPreferenceManager.getApiToken(),String.valueOf(counterMoreInt));
                    }
                }
            }
        }
    };
}
