/*
 * Base for activity screens: the presenter is created right after the platform onCreate, and the
 * shared error displays in BaseViews run against this activity. It never calls onAttach, so each
 * subclass must bind the presenter itself.
 */
package atw.atw.mazayabonus.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import atw.atw.mazayabonus.base.baseListners.Request_fail_dialog_action_listener;
import atw.atw.mazayabonus.base.view.BaseView;

/**
 * An activity with a presenter, made before the subclass's onCreate body runs.
 */
public abstract class BaseFragmentActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    private P presenter;

    protected abstract P createPresenter();

    public P getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called only to create the presenter, so the subclass's onCreate body finds one ready.
        getPresenter();
    }

    /**
     * Does nothing unless a subclass overrides it; the no-argument forms below forward here with
     * code 0.
     */
    @Override
    public void showLoading(int requestCode) {
    }

    @Override
    public void hideLoading(int requestCode) {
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
        BaseViews.showConnectionError(this, listener);
    }

    @Override
    public void showError(String message) {
        BaseViews.showError(this, message);
    }

    @Override
    public Activity getRunningActivity() {
        return this;
    }
}
