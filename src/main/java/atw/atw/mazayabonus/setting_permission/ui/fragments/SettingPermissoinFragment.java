/*
 * Lets the user turn nearby-location tracking and country location sharing on or off, then sends
 * that choice to the server through the presenter. The checkboxes start from the values stored in
 * shared preferences, and each click copies its box's state into an int field (1 checked, 0 not).
 * Saving stops the location service when tracking is off and asks the presenter to send both
 * values; only after the presenter reports success are they written back to preferences and the
 * app restarted at HomeActivity. The host activity must implement ProgressListner, which shows and
 * hides the loading indicator.
 */
package atw.atw.mazayabonus.setting_permission.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.location_service.ui.classes.LocationService;
import atw.atw.mazayabonus.setting_permission.ui.presenter.SettingPermissionPresenter;
import atw.atw.mazayabonus.setting_permission.ui.presenter.SettingPermissionPresenterImpl;
import atw.atw.mazayabonus.setting_permission.ui.view.SettingPermissionView;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.App;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class SettingPermissoinFragment extends BaseFragment<SettingPermissionPresenter> implements SettingPermissionView {

    @BindView(R.id.permission_location_nearby_check)
    CheckBox permissionLocationNearbyCheck;
    @BindView(R.id.permission_location_country_check)
    CheckBox permissionLocationCountryCheck;
    @BindView(R.id.permission_save_btn)
    Button permissionSaveBtn;
    Unbinder unbinder;
    ProgressListner progressListner;
    SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(App.app);
    /**
     * These two ints are what gets sent and later saved, so they must stay in step with the boxes;
     * both start at 0 and become 1 only when the stored preference is 1 or the box is checked.
     */
    int trackingPermisionCheckInt = 0;
    int countryPermissionCheckInt = 0;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_setting_permissoin, container, false);
        // Binding fills the @BindView fields and attaches the click handlers; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets its view before any click can reach it, so sendPermissionAcceptable
        // has somewhere to report back.
        getPresenter().onAttach(this);
        // Runs after binding because it touches the checkboxes.
        setCheckedData();
    }

    /**
     * get data from shared preference
     */
    private void setCheckedData(){
        // Only a stored value of exactly 1 checks a box and sets its field; any other value leaves
        // the box untouched and the field at 0.
        if(sharedPreferenceManager.getTrackingPermission()==1){

            permissionLocationNearbyCheck.setChecked(true);
            trackingPermisionCheckInt = 1;
        }
        if (sharedPreferenceManager.getCountryCodePermission()==1){

            permissionLocationCountryCheck.setChecked(true);
            countryPermissionCheckInt = 1;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields and removes their click listeners, so no click handler
        // below can run after this.
        unbinder.unbind();
        getPresenter().onDetach();
    }

    @OnClick(R.id.permission_location_nearby_check)
    public void onPermissionLocationNearbyCheckClicked() {
        // The checkbox has already toggled when the click handler runs, so checking it gives 1 and
        // unchecking it gives 0.
        if (permissionLocationNearbyCheck.isChecked()){

            trackingPermisionCheckInt = 1;
        }else {
            trackingPermisionCheckInt = 0;
        }
    }

    @OnClick(R.id.permission_location_country_check)
    public void onPermissionLocationCountryCheckClicked() {
        // Same mapping as the tracking box: checked gives 1, unchecked gives 0.
        if (permissionLocationCountryCheck.isChecked()){

            countryPermissionCheckInt = 1;
        }else {
            countryPermissionCheckInt = 0;
        }
    }

    @Override
    protected SettingPermissionPresenter createPresenter() {
        return new SettingPermissionPresenterImpl();
    }

    @Override
    public void showLoading(int requestCode) {

        // Both loading calls ignore the request code and go to the activity captured in onAttach.
        progressListner.onShowLoadingprohress();
    }

    @Override
    public void hideLoading(int requestCode) {
        progressListner.onHideLoadingProgress();
    }

    @Override
    public void onSuccesSettingPermission() {
        // Values are saved only after the server accepts them with code 200, so a refused or
        // failed request leaves the stored preferences unchanged.
        sharedPreferenceManager.setCountryCodePermission(countryPermissionCheckInt);
        sharedPreferenceManager.setTrackingPermission(trackingPermisionCheckInt);
        Intent intent = new Intent(getContext(), HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task and starts HomeActivity as
        // its new root, so Back does not return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showSettingPermissionError(String msg) {
        // The Snackbar is anchored to the fragment's root view, so this needs the view to still
        // exist when the response arrives.
        Snackbar.make(getView(),msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host cannot show progress, because showLoading and
        // hideLoading call progressListner without a null check.
        if (context instanceof ProgressListner) {
            progressListner = (ProgressListner) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement InteractionListener");
        }
    }

    @OnClick(R.id.permission_save_btn)
    public void onViewClicked() {
        // The service is stopped at once, before the server answers, and only when tracking is
        // off; checking tracking does not start it here.
        if (trackingPermisionCheckInt==0){
            Intent intent = new Intent(getContext(), LocationService.class);
            getActivity().stopService(intent);
        }

        // The first argument is the country flag and the second the tracking flag; 1 is the
        // request code that comes back to showLoading and hideLoading.
        getPresenter().sendPermissionAcceptable(countryPermissionCheckInt,trackingPermisionCheckInt,1);
    }
}
