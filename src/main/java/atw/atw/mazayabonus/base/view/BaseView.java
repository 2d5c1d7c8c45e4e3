package atw.atw.mazayabonus.base.view;

import android.app.Activity;

import atw.atw.mazayabonus.base.baseListners.Request_fail_dialog_action_listener;

/**
 * What every screen offers its presenter: loading state, the retry dialog, errors and the activity
 * it runs in.
 */
public interface BaseView {
    /**
     * requestCode tells apart requests on one screen; the base classes map the no-argument forms
     * to 0.
     */
    void showLoading(int requestCode);

    void hideLoading(int requestCode);

    void showLoading();

    void hideLoading();

    void handleConnectionError(Request_fail_dialog_action_listener listener);

    void showError(String message);

    Activity getRunningActivity();
}
