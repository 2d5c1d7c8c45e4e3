/*
 * Screen that shows the user's points report as a scrolling list. The host activity must implement
 * ProgressListner, which onAttach checks, because the loading callbacks are forwarded to it.
 * onCreateView binds the views and attaches the presenter. onViewCreated builds the empty list and
 * adapter before requesting data, and onDestroyView releases both. Results are appended to the
 * shared list and the adapter is refreshed; empty or failed outcomes show an image or a Snackbar.
 */
package atw.atw.mazayabonus.points.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.points.model.dto.PointsBody;
import atw.atw.mazayabonus.points.model.dto.PointsResponse;
import atw.atw.mazayabonus.points.model.dto.Report;
import atw.atw.mazayabonus.points.ui.adapters.PointsAdapter;
import atw.atw.mazayabonus.points.ui.presenter.PointsPresenter;
import atw.atw.mazayabonus.points.ui.presenter.PointsPresenterImpl;
import atw.atw.mazayabonus.points.ui.view.PointsView;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.App;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Locale;

public class PointsFragment extends BaseFragment<PointsPresenter> implements PointsView {


    @BindView(R.id.points_recycler)
    RecyclerView pointsRecycler;
    Unbinder unbinder;
    /**
     * The adapter reads this same list instance, so additions in populatePoints appear after
     * notifyDataSetChanged.
     */
    ArrayList<Report>reportArrayList;
    PointsAdapter pointsAdapter;
    @BindView(R.id.points_noPoints_txt)
    TextView pointsNoPointsTxt;
    @BindView(R.id.points_nofound_img)
    ImageView pointsNofoundImg;
    /**
     * Supplies the API token that is sent with the points request.
     */
    SharedPreferenceManagerImpl sharedPreferenceManager=new SharedPreferenceManagerImpl(App.app);
    ProgressListner progressListner;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view=inflater.inflate(R.layout.fragment_points,container,false);
        unbinder=ButterKnife.bind(this,view);
        getPresenter().onAttach(this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The recycler and its list must exist before the data request, because a response is
        // added to reportArrayList.
        initsRecycler();
        // The request uses the stored API token and the language code of the device locale, such
        // as en for an English locale.
        getPresenter().getPointsData(new PointsBody(sharedPreferenceManager.getApiToken(), Locale.getDefault().getLanguage()),1);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity)getActivity()).setActionBarTitle(getString(R.string.my_wallet));
    }

    private void initsRecycler(){

        reportArrayList=new ArrayList<>();
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        pointsRecycler.setLayoutManager(layoutManager);
        pointsAdapter=new PointsAdapter(reportArrayList,getContext());
        pointsRecycler.setAdapter(pointsAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView and detaches the presenter attached
        // there.
        unbinder.unbind();
        getPresenter().onDetach();
    }

    @Override
    protected PointsPresenter createPresenter() {
        return new PointsPresenterImpl();
    }

    @Override
    public void showLoading(int req_code) {


        // Delegates to the host activity's progress indicator; req_code is not used.
        progressListner.onShowLoadingprohress();
    }

    @Override
    public void hideLoading(int req_code) {

        progressListner.onHideLoadingProgress();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ProgressListner fails here at attach time, not later when
        // loading is shown.
        if(context instanceof ProgressListner){
            progressListner=(ProgressListner)context;

        }else {
            throw new RuntimeException(context.toString()+" must implement InteractionListener");
        }
    }

    @Override
    public void populatePoints(PointsResponse pointsResponse) {

        pointsNofoundImg.setVisibility(View.GONE);
        // Appends rather than replaces, so each call adds its reports after those already shown.
        reportArrayList.addAll(pointsResponse.getReportsList());
        pointsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPointsError(String msg) {
        Snackbar.make(getView(),msg,Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showNoPointsFound() {

        pointsNofoundImg.setVisibility(View.VISIBLE);
    }
}
