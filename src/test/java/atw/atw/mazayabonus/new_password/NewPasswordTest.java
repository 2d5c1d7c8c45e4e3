/*
 * Goes from the forgot-password link on sign-in to ResetPasswordActivity, asks for a code by
 * email, and waits for NewPasswordFragment to replace the email form in the same container. submit
 * fills the code, the password and the repeat, then presses code_send_btn, the button id the email
 * step also used. The success test takes the newly issued code from the server's reset_codes. The
 * refusal test first checks the three local checks, then the server's answers for an unknown code
 * and an expired code.
 */
package atw.atw.mazayabonus.new_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.login.AuthTestCase;
import atw.atw.mazayabonus.login.ui.activities.LoginActivity;
import atw.atw.mazayabonus.new_password.ui.fragments.NewPasswordFragment;
import atw.atw.mazayabonus.reset_password.ui.activities.ResetPasswordActivity;

/**
 * Setting a new password with the emailed code (NewPasswordFragment, api/changePassword), reached
 * from the forgot-password screen.
 */
public class NewPasswordTest extends AuthTestCase {

    /**
     * The reset screen that openNewPassword opens; submit and the assertions read their fields
     * from it.
     */
    private ResetPasswordActivity activity;

    private void openNewPassword(String email) {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.login_forgotpass_txt));
        activity = follow(login, ResetPasswordActivity.class);
        type(activity.findViewById(R.id.code_email_edit), email);
        click(activity.findViewById(R.id.code_send_btn));
        // The wait ends only when NewPasswordFragment is the fragment in
        // replaceWithResetPasswordFrag.
        waitFor(() -> shown(activity, R.id.replaceWithResetPasswordFrag) instanceof NewPasswordFragment);
    }

    private void submit(String code, String password, String repeat) {
        type(activity.findViewById(R.id.newpass_code_edit), code);
        type(activity.findViewById(R.id.newpass_edit), password);
        type(activity.findViewById(R.id.renewpass_edit), repeat);
        click(activity.findViewById(R.id.code_send_btn));
    }

    private static String error(EditText field) {
        // String.valueOf turns a missing error into the text "null", so the assertion fails
        // instead of throwing.
        return String.valueOf(field.getError());
    }

    @Test
    public void emailedCodeSetsThePasswordAndOpensHome() {
        openNewPassword("gold@example.com");
        String code = null;
        for (JsonElement c : server.array("reset_codes")) {
            JsonObject o = c.getAsJsonObject();
            // Picks a code for account 1 that has not expired yet; expires_at is compared with
            // System.currentTimeMillis, so it is read as epoch milliseconds. If several match, the
            // last one wins; if none match, code stays null.
            if (o.get("account_id").getAsInt() == 1 && o.get("expires_at").getAsLong() > System.currentTimeMillis()) {
                code = o.get("code").getAsString();
            }
        }
        submit(code, "freshpass1", "freshpass1");
        waitFor(() -> started(activity, HomeActivity.class));
        assertEquals("gold-token", prefs().getApiToken());
        // The server must now hold the new password for this account.
        assertEquals("freshpass1", server.accountByEmail("gold@example.com").get("password").getAsString());
        // the new code is used up; the two seeded ones stay
        assertEquals(2, server.array("reset_codes").size());
    }

    @Test
    public void checksAndRefusalsShowTheirMessages() {
        openNewPassword("platinum@example.com");
        // Each submit makes exactly one field wrong, so each assertion checks one message: the
        // empty code, the five-letter password under the minimum of 8, then the repeat that does
        // not match.
        submit("", "freshpass1", "freshpass1");
        assertEquals(string(R.string.enter_the_code), error(activity.findViewById(R.id.newpass_code_edit)));
        submit("246810", "short", "short");
        assertEquals(string(R.string.password_at_least_8), error(activity.findViewById(R.id.newpass_edit)));
        submit("246810", "freshpass1", "freshpass2");
        assertEquals(string(R.string.pass_not_matching), error(activity.findViewById(R.id.renewpass_edit)));

        submit("999999", "freshpass1", "freshpass1");
        // The wait lasts until the message is shown and gone again, so the next submit starts with
        // nothing on screen.
        waitForMessageShownAndGone(activity, "This code is not valid.");
        submit("135790", "freshpass1", "freshpass1");
        // The server answers 135790 as an expired code.
        waitFor(() -> onScreen(activity, "This code has expired, please ask for a new one."));
        assertNull(prefs().getApiToken());
        // The gold account's password is still the seeded goldpass1.
        assertEquals("goldpass1", server.accountByEmail("gold@example.com").get("password").getAsString());
    }
}
