/*
 * Drives the complete-data form reached from a Twitter sign-in on the login screen.
 * openCompleteData must run first: it sets the activity field that the other helpers read, and it
 * waits until the membership spinner is loaded. The tests cover a free membership (spinner index
 * 1) and a paid one (index 2), which goes through PayPal before registering. They also cover the
 * order in which the form's checks and the server's refusals appear. Results are read from saved
 * preferences and from the server's accounts and payments.
 */
package atw.atw.mazayabonus.complete_user_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Spinner;

import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.models.PayPalRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.complete_user_data.ui.fragments.CompleteDataFragment;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.login.AuthTestCase;
import atw.atw.mazayabonus.login.ui.activities.LoginActivity;
import atw.atw.mazayabonus.terms_and_condition.TermsFragment;

/**
 * Completing a social account that api/socialLogin answered 501 for, as the sign-in screen opens
 * it, through api/socialRegister.
 */
public class CompleteDataTest extends AuthTestCase {

    /**
     * Set by openCompleteData; fill, error and the tests all look views up in it.
     */
    private LoginActivity activity;

    private void openCompleteData() {
        activity = openLogin();
        // Sets the session and email that the Twitter client returns on its next authorization; it
        // must be set before the tap that starts it.
        TwitterAuthClient.setNextAuthorizeSession(
                new TwitterSession(new TwitterAuthToken("tw-token", "tw-secret"), 9001L, "new_member"), "tw@example.com");
        click(activity.findViewById(R.id.login_twitter_img));
        waitFor(() -> shownInLogin(activity) instanceof CompleteDataFragment);
        Spinner memberships = activity.findViewById(R.id.complete_membership_spn);
        // Three entries: index 0 means no membership, as the "choose membership" check shows, and
        // indices 1 and 2 are real memberships.
        waitFor(() -> memberships.getCount() == 3);
    }

    private void fill(String email, String password, String repeat, int membership) {
        type(activity.findViewById(R.id.complete_email_edittxt), email);
        type(activity.findViewById(R.id.complete_password_edittxt), password);
        type(activity.findViewById(R.id.complete_repassword_edittxt), repeat);
        ((Spinner) activity.findViewById(R.id.complete_membership_spn)).setSelection(membership);
        // Lets posted work run, such as the paid-membership dialog that selecting index 2 opens.
        idle();
    }

    private String error(int layout) {
        // String.valueOf turns a missing error into the text "null", so comparisons never hit a
        // null.
        return String.valueOf(((TextInputLayout) activity.findViewById(layout)).getError());
    }

    private JsonObject account(String email) {
        return server.accountByEmail(email);
    }

    @Test
    public void completesAFreeAccountAndOpensHome() {
        openCompleteData();
        click(activity.findViewById(R.id.login_showmore_txt));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof TermsFragment);
        // Closes the terms dialog so the form is on top again before filling it.
        activity.getSupportFragmentManager().popBackStackImmediate();

        fill("tw@example.com", "twpass123", "twpass123", 1);
        click(activity.findViewById(R.id.login_agreement_checkbox));
        click(activity.findViewById(R.id.complete_submit_btn));
        waitFor(() -> started(activity, HomeActivity.class));
        // Home is started and the login activity finishes, so back does not return to the form.
        assertTrue(activity.isFinishing());
        JsonObject created = account("tw@example.com");
        assertEquals(created.get("api_token").getAsString(), prefs().getApiToken());
        assertEquals("new_member", prefs().getUser().getName());
        // Spinner index 1 becomes membership id 14 on the account.
        assertEquals(14, created.get("membership_id").getAsInt());
        // the account is linked to the Twitter user, so the next social sign-in finds it
        assertEquals("twitter", created.getAsJsonArray("social").get(0).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void checksAndRefusalsShowTheirMessages() {
        openCompleteData();
        View submit = activity.findViewById(R.id.complete_submit_btn);
        // The checks run in a fixed order: terms, then an empty password, then a mismatched
        // repeat, then no membership, then an empty email. Each step fixes only the earlier
        // failure to reach the next check.
        click(submit);
        waitForMessageShownAndGone(activity, string(R.string.apree_terms));
        click(activity.findViewById(R.id.login_agreement_checkbox));

        click(submit);
        // Terms are accepted but every field is empty, so the password check is the first to fail.
        assertEquals(string(R.string.enter_your_password), error(R.id.complete_password_inputlayout));
        fill("", "twpass123", "twpass124", 0);
        click(submit);
        assertEquals(string(R.string.pass_not_matching), error(R.id.complete_repassword_inputlayout));
        fill("", "twpass123", "twpass123", 0);
        click(submit);
        waitForMessageShownAndGone(activity, string(R.string.choose_membership));
        fill("", "twpass123", "twpass123", 1);
        click(submit);
        assertEquals(string(R.string.enter_email), error(R.id.complete_email_inputlayout));

        // a password with pattern characters, repeated alike, matches
        fill("gold@example.com", "twpass+123", "twpass+123", 1);
        assertNull(((TextInputLayout) activity.findViewById(R.id.complete_repassword_inputlayout)).getError());
        click(submit);
        // The email belongs to an existing account, so the server refuses it and shows its
        // message; no token is saved.
        waitFor(() -> onScreen(activity, "The email has already been taken."));
        assertNull(prefs().getApiToken());
    }

    @Test
    public void paidMembershipGoesThroughPayPal() {
        openCompleteData();
        fill("tw@example.com", "twpass123", "twpass123", 2);
        // Selecting index 2 opens a confirmation dialog for buying the membership before anything
        // is submitted.
        AlertDialog notFree = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(string(R.string.are_you_sure_buy_membership),
                String.valueOf(org.robolectric.Shadows.shadowOf(notFree).getMessage()));
        click(notFree.getButton(DialogInterface.BUTTON_POSITIVE));
        View submit = activity.findViewById(R.id.complete_submit_btn);
        // terms not accepted: nothing is paid
        PayPalRequest none = PayPal.getLastRequest();
        click(submit);
        waitForMessageShownAndGone(activity, string(R.string.apree_terms));
        assertSame(none, PayPal.getLastRequest());
        click(activity.findViewById(R.id.login_agreement_checkbox));

        // unpaid: the stand-in cancels and the form comes back usable
        PayPalRequest before = PayPal.getLastRequest();
        // waitFor re-runs this block, clicking again until a new PayPal request appears.
        waitFor(() -> {
            click(submit);
            return PayPal.getLastRequest() != before;
        });
        idle();
        // The paid membership is charged as "100" in USD.
        assertEquals("100", PayPal.getLastRequest().getAmount());
        assertEquals("USD", PayPal.getLastRequest().getCurrencyCode());
        assertEquals(View.VISIBLE, submit.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.login_root_progress).getVisibility());
        // No account is made while the payment stays unfinished.
        assertNull(account("tw@example.com"));

        // paid, but the repeat password differs: the form comes back for a correction
        type(activity.findViewById(R.id.complete_repassword_edittxt), "twpass124");
        PayPal.approveNextPayment("nonce-complete-0");
        click(submit);
        // The mismatch is reported even though this payment was approved, and the submit button
        // stays usable.
        waitFor(() -> string(R.string.pass_not_matching).equals(error(R.id.complete_repassword_inputlayout)));
        assertEquals(View.VISIBLE, submit.getVisibility());

        // paid: the nonce goes with the request and the platinum account is made
        type(activity.findViewById(R.id.complete_repassword_edittxt), "twpass123");
        PayPal.approveNextPayment("nonce-complete-1");
        click(submit);
        waitFor(() -> started(activity, HomeActivity.class));
        // Index 2 becomes membership id 17.
        assertEquals(17, account("tw@example.com").get("membership_id").getAsInt());
        boolean paid = false;
        for (JsonElement p : server.array("payments")) {
            // Scans every payment row and ORs the matches, so rows from other runs do not matter.
            paid |= "nonce-complete-1".equals(p.getAsJsonObject().get("nonce").getAsString());
        }
        assertTrue(paid);
    }
}
