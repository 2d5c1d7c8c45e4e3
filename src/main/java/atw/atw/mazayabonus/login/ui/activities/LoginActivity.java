/*
 * Creates its presenter, attaches itself, and puts LoginFragment in the container only on a fresh
 * start. Its progress and title methods are what the hosted screens call, and it passes every
 * activity result on to each of its fragments.
 */
package atw.atw.mazayabonus.login.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ProgressBar;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragmentActivity;
import atw.atw.mazayabonus.login.ui.fragments.LoginFragment;
import atw.atw.mazayabonus.login.ui.interfaces.DetectFragmentListener;
import atw.atw.mazayabonus.login.ui.presenter.LoginRootPresenter;
import atw.atw.mazayabonus.login.ui.presenter.LoginRootPresenterImpl;
import atw.atw.mazayabonus.login.ui.view.LoginRootView;
import atw.atw.mazayabonus.utils.AddFragmentUtill;

/**
 * Hosts the sign-in, sign-up and complete-data screens and owns the progress bar they toggle.
 */
public class LoginActivity extends BaseFragmentActivity<LoginRootPresenter>
        implements LoginRootView, ProgressListner, DetectFragmentListener {

    private ProgressBar progressBar;

    @Override
    protected LoginRootPresenter createPresenter() {
        return new LoginRootPresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        progressBar = findViewById(R.id.login_root_progress);
        getPresenter().onAttach(this);
        // After recreation the fragment manager restores the screens itself; adding here again
        // would stack a second login screen.
        if (savedInstanceState == null) {
            AddFragmentUtill.addFragment(getSupportFragmentManager(), new LoginFragment(), R.id.replaceWithLoginFrag, false);
        }
    }

    /**
     * Hands results (sign-in providers, the gallery) on to the screens that asked for them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Twitter client is started with the activity, so its result lands here; every
        // fragment sees each result and must tell its own by requestCode.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onShowLoadingprohress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideLoadingProgress() {
        // INVISIBLE keeps the bar's space in the layout, so hiding it does not shift the views.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoginAppear() {
        setTitle(R.string.sign_in);
    }

    @Override
    public void onRegisterAppear() {
        setTitle(R.string.sign_up);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached only after the activity is torn down.
        getPresenter().onDetach();
    }
}
