/*
 * Base for fragment screens: the presenter is created lazily by createPresenter and bound to the
 * fragment once its view exists, and the shared error displays in BaseViews run against the host
 * activity. Subclasses supply showLoading(int) and hideLoading(int), and the no-argument forms
 * forward to them with code 0.
 */
package atw.atw.mazayabonus.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import atw.atw.mazayabonus.base.baseListners.Request_fail_dialog_action_listener;
import atw.atw.mazayabonus.base.view.BaseView;

/**
 * A screen hosted in an activity, with its presenter made on first use and attached once its view
 * exists.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    private P presenter;

    protected abstract P createPresenter();

    /**
     * Creates the presenter on the first call and returns the same instance after that, so calls
     * made before the view exists still get a presenter.
     */
    public P getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time a view is created, so the presenter is bound to this fragment again
        // whenever its view is rebuilt.
        getPresenter().onAttach(this);
    }

    @Override
    public void showLoading() {
        showLoading(0);
    }

    @Override
    public void hideLoading() {
        hideLoading(0);
    }

    @Override
    public void handleConnectionError(Request_fail_dialog_action_listener listener) {
        // getActivity is null while the fragment is not added, and the dialog needs an activity to
        // show in.
        if (isAdded()) {
            BaseViews.showConnectionError(getActivity(), listener);
        }
    }

    @Override
    public void showError(String message) {
        BaseViews.showError(getActivity(), message);
    }

    @Override
    public Activity getRunningActivity() {
        return getActivity();
    }
}
