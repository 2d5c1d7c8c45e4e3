/*
 * Runs sign-up, opened from the sign-in screen's register link, with the LoginActivity kept in a
 * field. openSignup opens the form and waits for three memberships; fill types the four fields and
 * picks a spinner position; error reads a TextInputLayout's message. The tests cover a free
 * sign-up going straight to Home, a photo sign-up that needs email verification and returns to
 * sign-in, each form check and the duplicate-email refusal, a submit with no memberships loaded, a
 * paid membership through PayPal with the server's nonce rules, and the terms dialog.
 */
package atw.atw.mazayabonus.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.util.Base64;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.models.PayPalRequest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.login.AuthTestCase;
import atw.atw.mazayabonus.login.ui.activities.LoginActivity;
import atw.atw.mazayabonus.login.ui.fragments.LoginFragment;
import atw.atw.mazayabonus.signup.business.SignupBusiness;
import atw.atw.mazayabonus.signup.model.dto.SignupBody;
import atw.atw.mazayabonus.signup.model.dto.SignupResponse;
import atw.atw.mazayabonus.signup.ui.fragments.SignupFragment;
import atw.atw.mazayabonus.terms_and_condition.TermsFragment;
import stubserver.StubServer;

/**
 * Sign-up, opened by the sign-in screen's register link, through api/register.
 */
public class SignupTest extends AuthTestCase {

    /**
     * Set by openSignup, or directly in the test that stops the server, and read by fill and
     * error; each test sets it before either runs.
     */
    private LoginActivity activity;

    private void openSignup() {
        activity = openLogin();
        click(activity.findViewById(R.id.login_register_txt));
        assertTrue(shownInLogin(activity) instanceof SignupFragment);
        assertEquals(string(R.string.sign_up), String.valueOf(activity.getTitle()));
        Spinner memberships = activity.findViewById(R.id.signup_memberships_spn);
        // Three spinner entries. Position 0 cannot be signed up with, 1 is the free membership
        // with id 14 and 2 is the paid one with id 17, as the tests below show.
        waitFor(() -> memberships.getCount() == 3);
    }

    private void fill(String name, String email, String password, String repeat, int membership) {
        type(activity.findViewById(R.id.signup_name_edit), name);
        type(activity.findViewById(R.id.signup_email_edit), email);
        type(activity.findViewById(R.id.signup_password_edit), password);
        type(activity.findViewById(R.id.signup_repassword_edit), repeat);
        ((Spinner) activity.findViewById(R.id.signup_memberships_spn)).setSelection(membership);
        // Runs the looper so the spinner's selection callback fires before the caller submits; for
        // position 2 that callback shows the confirmation dialog.
        idle();
    }

    private String error(int layout) {
        // String.valueOf turns a missing error into "null", so a comparison with an expected
        // message fails instead of throwing.
        return String.valueOf(((TextInputLayout) activity.findViewById(layout)).getError());
    }

    @Test
    public void freeMembershipWithoutPhotoOpensHome() {
        openSignup();
        // A capital letter and a digit in the domain must both be accepted, and the account is
        // then looked up by the exact same spelling.
        fill("New Member", "new@Mail2.example.com", "newpass12", "newpass12", 1);
        click(activity.findViewById(R.id.signup_agreement_checkbox));
        click(activity.findViewById(R.id.signup_submit_btn));
        waitFor(() -> started(activity, HomeActivity.class));
        JsonObject created = server.accountByEmail("new@Mail2.example.com");
        assertEquals(14, created.get("membership_id").getAsInt());
        // The token the server issued is the one stored locally, so the new user is signed in.
        assertEquals(created.get("api_token").getAsString(), prefs().getApiToken());
    }

    @Test
    public void photoGoesAsMultipartAndMailSentReturnsToSignIn() throws Exception {
        // With verify_signup_email on, the test expects an unverified account, no stored token and
        // a return to sign-in instead of Home.
        server.state().getAsJsonObject("auth_settings").addProperty("verify_signup_email", true);
        openSignup();
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(activity.findViewById(R.id.signup_profile_image));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The pick is wrapped in another intent, so ACTION_PICK is read from its EXTRA_INTENT and
        // not from the started intent itself.
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();

        // the placeholder membership is not paid for: a membership is asked for
        fill("Photo Member", "photo@example.com", "photopass1", "photopass1", 0);
        click(activity.findViewById(R.id.signup_agreement_checkbox));
        click(activity.findViewById(R.id.signup_submit_btn));
        // Position 0 is refused on the form with a passing message, and no request is made.
        waitForMessageShownAndGone(activity, string(R.string.choose_your_membership));
        fill("Photo Member", "photo@example.com", "photopass1", "photopass1", 1);
        click(activity.findViewById(R.id.signup_submit_btn));
        waitFor(() -> shownInLogin(activity) instanceof LoginFragment);
        assertEquals(string(R.string.check_your_email), ShadowToast.getTextOfLatestToast());
        assertEquals(string(R.string.sign_in), String.valueOf(activity.getTitle()));
        JsonObject created = server.accountByEmail("photo@example.com");
        // The stored image path ends with the temp file's name, which shows the photo itself went
        // with the sign-up.
        assertTrue(created.get("image").getAsString().endsWith(photo.getName()));
        assertFalse(created.get("verified").getAsBoolean());
        assertNull(prefs().getApiToken());
    }

    @Test
    public void checksAndRefusalsShowTheirMessages() {
        openSignup();
        View submit = activity.findViewById(R.id.signup_submit_btn);
        fill("New Member", "new@example.com", "newpass12", "newpass12", 1);
        click(submit);
        // The unticked agreement is checked first: with every field valid, the submit still only
        // shows this message until the box is ticked.
        waitForMessageShownAndGone(activity, string(R.string.apree_terms));
        click(activity.findViewById(R.id.signup_agreement_checkbox));

        fill("New Member", "new@mail", "newpass12", "newpass12", 1);
        click(submit);
        assertEquals(string(R.string.invalid_email), error(R.id.signup_email_inputlayout));
        fill("New Member", "new@example.com", "newpass12", "newpass13", 1);
        click(submit);
        assertEquals(string(R.string.pass_not_matching), error(R.id.signup_repassword_inputlayout));
        fill("New Member", "new@example.com", "12345678", "12345678", 1);
        click(submit);
        // An all-digit password of eight characters is long enough but is still refused, with its
        // own message.
        assertEquals(string(R.string.pass_charachter_andnumbers), error(R.id.signup_password_inputlayout));

        fill("New Member", "gold@example.com", "newpass12", "newpass12", 1);
        click(submit);
        waitFor(() -> onScreen(activity, "The email has already been taken."));
        // None of the refused attempts created an account under the address used for them.
        assertNull(server.accountByEmail("new@example.com"));
    }

    @Test
    public void submitBeforeTheMembershipsArriveIsRefused() {
        activity = openLogin();
        // With the server stopped the membership request fails and an alert appears. The finally
        // restarts it on the same port, so the submit below and later tests reach a live server.
        server.stop();
        try {
            click(activity.findViewById(R.id.login_register_txt));
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            server = StubServer.start(StubServer.PORT);
        }
        type(activity.findViewById(R.id.signup_name_edit), "New Member");
        type(activity.findViewById(R.id.signup_email_edit), "new@example.com");
        type(activity.findViewById(R.id.signup_password_edit), "newpass12");
        type(activity.findViewById(R.id.signup_repassword_edit), "newpass12");
        click(activity.findViewById(R.id.signup_agreement_checkbox));
        click(activity.findViewById(R.id.signup_submit_btn));
        // No memberships arrived, so the submit is refused with this message even though every
        // field is filled and the agreement is ticked.
        waitFor(() -> onScreen(activity, "Please choose a membership."));
    }

    @Test
    public void paidMembershipGoesThroughPayPal() throws Exception {
        openSignup();
        fill("Platinum Buyer", "buyer@example.com", "buyerpass1", "buyerpass1", 2);
        // Choosing the paid position makes the selection callback show a confirmation, and
        // accepting it keeps the choice.
        AlertDialog notFree = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(string(R.string.are_you_sure_buy_membership), String.valueOf(shadowOf(notFree).getMessage()));
        click(notFree.getButton(DialogInterface.BUTTON_POSITIVE));
        click(activity.findViewById(R.id.signup_agreement_checkbox));
        View submit = activity.findViewById(R.id.signup_submit_btn);

        PayPalRequest before = PayPal.getLastRequest();
        // The click is repeated inside the wait until a new PayPalRequest object appears, compared
        // by reference with the one taken before.
        waitFor(() -> {
            click(submit);
            return PayPal.getLastRequest() != before;
        });
        idle();
        assertEquals("100", PayPal.getLastRequest().getAmount());
        // With no approved payment the submit button is back, the progress bar is hidden and no
        // account exists.
        assertEquals(View.VISIBLE, submit.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.login_root_progress).getVisibility());
        assertNull(server.accountByEmail("buyer@example.com"));

        // paid, but the repeat password differs: the form comes back for a correction
        type(activity.findViewById(R.id.signup_repassword_edit), "buyerpass2");
        PayPal.approveNextPayment("nonce-signup-0");
        click(submit);
        // Even after an approved payment, the password mismatch is reported and the form stays
        // usable for a correction.
        waitFor(() -> string(R.string.pass_not_matching).equals(error(R.id.signup_repassword_inputlayout)));
        assertEquals(View.VISIBLE, submit.getVisibility());

        type(activity.findViewById(R.id.signup_repassword_edit), "buyerpass1");
        PayPal.approveNextPayment("nonce-signup-1");
        click(submit);
        waitFor(() -> started(activity, HomeActivity.class));
        // The approved retry creates the account with the paid membership id 17 and opens Home.
        assertEquals(17, server.accountByEmail("buyer@example.com").get("membership_id").getAsInt());

        // the server takes a paid membership only with a nonce, and each nonce once
        SignupResponse unpaid = new SignupBusiness().getSignupWithoutPhoto(
                new SignupBody("other@example.com", "Other", "otherpass1", "otherpass1", "en", 17, ""));
        // Without a nonce, the request for membership 17 gets code 201, and no account is created,
        // as the final check shows.
        assertEquals(201, unpaid.getCode());
        SignupResponse reused = new SignupBusiness().getSignupWithoutPhoto(
                new SignupBody("other@example.com", "Other", "otherpass1", "otherpass1", "en", 17, "nonce-signup-1"));
        // "nonce-signup-1" was used by the sign-up above, so sending it again is refused with this
        // message.
        assertEquals("This payment was already used.", reused.getMessage());
        assertNull(server.accountByEmail("other@example.com"));
    }

    @Test
    public void showMoreOpensTheTerms() {
        openSignup();
        click(activity.findViewById(R.id.signup_showmore_txt));
        DialogFragment terms = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(terms instanceof TermsFragment);
        // The dialog's terms text is checked only by its opening words.
        assertTrue(((TextView) terms.getView().findViewById(R.id.terms_txt)).getText().toString().startsWith("أولا: الاشتراك"));
        click(terms.getView().findViewById(R.id.terms_ok_txt));
        // The OK link dismisses the dialog, removing it from the fragment manager under the tag
        // "dialog".
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }
}
