/*
 * Hosts the reset-password flow: it inflates a container, places the email-entry fragment in it,
 * and exposes a shared progress bar through ProgressListner so fragments in that container can
 * show or hide it. Fragments reach the bar by casting their host, so this activity must stay a
 * ProgressListner.
 */
package atw.atw.mazayabonus.reset_password.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.reset_password.ui.fragments.ResetPasswordFragment;
import atw.atw.mazayabonus.utils.AddFragmentUtill;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ResetPasswordActivity extends AppCompatActivity implements ProgressListner {

    @BindView(R.id.resetPass_progress)
    ProgressBar resetPassProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Binding must come after setContentView, since resetPassProgress is looked up in the
        // layout it inflates.
        ButterKnife.bind(this);

        // Last argument false keeps this first fragment off the back stack, so Back leaves the
        // activity instead of showing an empty container. A recreated activity has its fragments
        // restored already.
        if (savedInstanceState == null) {
            AddFragmentUtill.addFragment(getSupportFragmentManager(), new ResetPasswordFragment(), R.id.replaceWithResetPasswordFrag, false);
        }


        Intent in = getIntent();
        in.getData();

        // An intent with an action shows that action in a long toast; an intent without one shows
        // nothing.
        String action = in.getAction();

        if (action != null) {
            Toast.makeText(this, "" + action, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onShowLoadingprohress() {
        resetPassProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideLoadingProgress() {
        // INVISIBLE hides the bar but keeps its layout space, so the screen does not shift when
        // loading ends.
        resetPassProgress.setVisibility(View.INVISIBLE);
    }
}
