/*
 * Drives the reset-code request. open() reaches ResetPasswordActivity through the sign-in screen's
 * link and checks that it starts on ResetPasswordFragment, while codesFor counts the server's
 * stored codes for an account. A sent code swaps in NewPasswordFragment, and that step must
 * survive recreation. A code already sent still moves on with its message but adds no code. A
 * malformed email is refused on the form, and an unknown one stays on the first step with the
 * server's message.
 */
package atw.atw.mazayabonus.reset_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.login.AuthTestCase;
import atw.atw.mazayabonus.login.ui.activities.LoginActivity;
import atw.atw.mazayabonus.new_password.ui.fragments.NewPasswordFragment;
import atw.atw.mazayabonus.reset_password.ui.activities.ResetPasswordActivity;
import atw.atw.mazayabonus.reset_password.ui.fragments.ResetPasswordFragment;

/**
 * Asking for a reset code: the sign-in screen's forgot-password link, ResetPasswordActivity and
 * api/sendMail.
 */
public class ResetPasswordTest extends AuthTestCase {

    private ResetPasswordActivity open() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.login_forgotpass_txt));
        ResetPasswordActivity activity = follow(login, ResetPasswordActivity.class);
        assertTrue(shown(activity, R.id.replaceWithResetPasswordFrag) instanceof ResetPasswordFragment);
        return activity;
    }

    /**
     * Counts "reset_codes" entries whose account_id equals the argument. For account 1, the seeded
     * expired code plus one new code gives 2.
     */
    private static int codesFor(int accountId) {
        int n = 0;
        for (JsonElement c : server.array("reset_codes")) {
            n += c.getAsJsonObject().get("account_id").getAsInt() == accountId ? 1 : 0;
        }
        return n;
    }

    @Test
    public void recreatedScreenKeepsItsStep() {
        // Built directly, not through the sign-in link, so the controller can recreate this
        // activity.
        ActivityController<ResetPasswordActivity> controller = Robolectric.buildActivity(ResetPasswordActivity.class).setup();
        type(controller.get().findViewById(R.id.code_email_edit), "gold@example.com");
        click(controller.get().findViewById(R.id.code_send_btn));
        waitFor(() -> shown(controller.get(), R.id.replaceWithResetPasswordFrag) instanceof NewPasswordFragment);
        // recreate destroys and rebuilds the activity, so the assertion after it shows the
        // new-password step is kept rather than reset to the first fragment.
        controller.recreate();
        assertTrue(shown(controller.get(), R.id.replaceWithResetPasswordFrag) instanceof NewPasswordFragment);
    }

    @Test
    public void knownEmailGetsACodeAndMovesToNewPassword() {
        ResetPasswordActivity activity = open();
        type(activity.findViewById(R.id.code_email_edit), "gold@example.com");
        click(activity.findViewById(R.id.code_send_btn));
        waitFor(() -> shown(activity, R.id.replaceWithResetPasswordFrag) instanceof NewPasswordFragment);
        // Once the reply is handled, the progress bar is back to INVISIBLE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.resetPass_progress).getVisibility());
        // a new code beside the seeded expired one
        assertEquals(2, codesFor(1));
    }

    @Test
    public void codeAlreadySentStillMovesOnWithTheMessage() {
        ResetPasswordActivity activity = open();
        type(activity.findViewById(R.id.code_email_edit), "platinum@example.com");
        click(activity.findViewById(R.id.code_send_btn));
        waitFor(() -> shown(activity, R.id.replaceWithResetPasswordFrag) instanceof NewPasswordFragment);
        waitFor(() -> onScreen(activity, "A reset code was already sent to your email."));
        // Account 2 still has one code, so the repeated request added none.
        assertEquals(1, codesFor(2));
    }

    @Test
    public void badOrUnknownEmailStays() {
        ResetPasswordActivity activity = open();
        EditText email = activity.findViewById(R.id.code_email_edit);
        type(email, "nobody@mail");
        click(activity.findViewById(R.id.code_send_btn));
        // "nobody@mail" is refused with the field's own error, before anything reaches the server.
        assertEquals(string(R.string.must_valid_email), String.valueOf(email.getError()));

        type(email, "nobody@example.com");
        click(activity.findViewById(R.id.code_send_btn));
        waitFor(() -> onScreen(activity, "We can't find a user with that email address."));
        // The unknown address leaves the first fragment on screen.
        assertTrue(shown(activity, R.id.replaceWithResetPasswordFrag) instanceof ResetPasswordFragment);
    }
}
