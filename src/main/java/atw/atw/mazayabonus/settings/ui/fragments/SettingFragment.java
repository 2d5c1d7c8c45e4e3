/*
 * Settings screen that opens the language sheet, the notification configuration screen, the
 * permission screen and a confirm dialog for deleting the account. The fragment is the SettingView
 * for a SettingPresenter: it attaches the presenter once the view exists and detaches it when the
 * view is destroyed. Confirming the dialog asks the presenter to delete the account, and results
 * come back through the SettingView callbacks. Loading indicators are delegated to the host
 * activity, which must implement ProgressListner.
 */
package atw.atw.mazayabonus.settings.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.DialogButtonListner;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.configuration.ui.fragments.ConfigurationFragment;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.location_service.ui.classes.LocationService;
import atw.atw.mazayabonus.login.ui.activities.LoginActivity;
import atw.atw.mazayabonus.setting_permission.ui.fragments.SettingPermissoinFragment;
import atw.atw.mazayabonus.settings.ui.presenter.SettingPresenter;
import atw.atw.mazayabonus.settings.ui.presenter.SettingPresenterImpl;
import atw.atw.mazayabonus.settings.ui.view.SettingView;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.AddFragmentUtill;
import atw.atw.mazayabonus.utils.App;
import atw.atw.mazayabonus.utils.DialogeUtill;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class SettingFragment extends BaseFragment<SettingPresenter> implements SettingView, DialogButtonListner {
    Unbinder unbinder;
    /**
     * Host activity cast in onAttach; showLoading and hideLoading forward to it and ignore their
     * request code.
     */
    ProgressListner progressListner;
    @BindView(R.id.setting_notify_layout)
    LinearLayout settingNotifyLayout;
    @BindView(R.id.setting_notify_view)
    View settingNotifyView;
    @BindView(R.id.setting_language_layout)
    LinearLayout settingLanguageLayout;
    @BindView(R.id.setting_permission_layout)
    LinearLayout settingPermissionLayout;
    @BindView(R.id.setting_delete_account_layout)
    LinearLayout settingDeleteAccountLayout;
    DialogeUtill dialogeUtill;
    /**
     * Built when the field is initialised, from the application-wide App.app context, so it does
     * not depend on the fragment being attached.
     */
    SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(App.app);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached only after the bindings exist, so its callbacks find the bound
        // views in place.
        getPresenter().onAttach(this);
    }

    /**
     * The cast requires the host to be HomeActivity; any other activity throws ClassCastException
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).setActionBarTitle(getString(R.string.setting));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        getPresenter().onDetach();
    }

    private void checkConfigurationVisibilty() {
        if (sharedPreferenceManager.getMembership().equals("p")) {
            settingNotifyLayout.setVisibility(View.VISIBLE);
            settingNotifyView.setVisibility(View.VISIBLE);
        } else {
            settingNotifyLayout.setVisibility(View.GONE);
            settingNotifyView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.setting_language_layout)
    public void onSettingLanguageLayoutClicked() {
        LanguageSheetFragment languageSheetFragment = new LanguageSheetFragment();
        // Shown through the activity's fragment manager, so the sheet belongs to the activity
        // rather than to this fragment.
        languageSheetFragment.show(getActivity().getSupportFragmentManager(), languageSheetFragment.getTag());
    }

    @OnClick(R.id.setting_notify_layout)
    public void onSettingNotifyLayoutClicked() {
        // Configuration and permission screens go into the activity's replaceWithHomeFrag
        // container, not into this fragment's layout.
        AddFragmentUtill.addFragment(getActivity().getSupportFragmentManager(), new ConfigurationFragment(), R.id.replaceWithHomeFrag, true);

    }

    @OnClick(R.id.setting_permission_layout)
    public void onSettingPermissionLayoutClicked() {
        AddFragmentUtill.addFragment(getActivity().getSupportFragmentManager(), new SettingPermissoinFragment(), R.id.replaceWithHomeFrag, true);
    }

    @OnClick(R.id.setting_delete_account_layout)
    public void onViewClicked() {
        dialogeUtill = new DialogeUtill();
        // This fragment is passed as the DialogButtonListner that receives the dialog's button
        // clicks.
        dialogeUtill.getAlertDialog(getContext(), getString(R.string.delete_account), getString(R.string.are_you_sure_to_delete_your_account), this);
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenterImpl();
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
    public void onSuccessDeletedAccount(String message) {
        // Shows the server message, then clears stored preferences and stops LocationService, so
        // the deleted account's data and location service do not remain.
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
        sharedPreferenceManager.clearSharedPreference();
        getActivity().stopService(new Intent(getContext(), LocationService.class));
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // NEW_TASK with CLEAR_TASK starts LoginActivity in a fresh task and removes the existing
        // activities from it; finish() also closes the current activity explicitly.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onErrorDeletedAccount(String errorMessage) {
        // On failure only the message is shown; preferences and the running service are left as
        // they were.
        Snackbar.make(getView(), errorMessage, Snackbar.LENGTH_LONG).show();


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so showLoading and hideLoading never run with a null listener.
        if (!(context instanceof ProgressListner)) {
            throw new RuntimeException(context.toString() + " must implement InteractionListener");

        } else {
            progressListner = (ProgressListner) context;

        }
    }

    @Override
    public void onPositiceButtonClick(DialogInterface dialog) {
        // Starts the deletion through the presenter with 2 as its argument, then closes the
        // dialog; the outcome arrives later through the success or error callback.
        getPresenter().getDeletMyAccount(2);
        dialog.dismiss();
    }

    @Override
    public void onNegativeButtonClick(DialogInterface dialog) {
        // Cancelling only closes the dialog, and no request is made.
        dialog.dismiss();
    }
}
