/*
 * Drives one email sign-in through four stages on a single LoginActivity: empty fields, a
 * malformed email, a wrong password, then an unreachable server followed by Retry. The stages must
 * run in this order because each one starts from the text the one before it left in the fields.
 * The stub server is the state the stages share. Stopping it and then restarting it on the same
 * port is what brings up the retry dialog. The final assertions check that the token, the user and
 * the hand-off to HomeActivity all come from the retried request.
 */
package atw.atw.mazayabonus.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.login.ui.activities.LoginActivity;
import stubserver.StubServer;

/**
 * Email sign-in through LoginActivity against the stub server.
 */
public class LoginTest extends AuthTestCase {

    @Test
    public void emailSignIn() {
        LoginActivity activity = openLogin();
        View email = activity.findViewById(R.id.login_email_edit);
        View password = activity.findViewById(R.id.login_password_edit);
        View signIn = activity.findViewById(R.id.login_btn);

        // empty email and password: the field errors, nothing is sent
        click(signIn);
        // String.valueOf turns a missing error into the text "null", so an absent error fails this
        // comparison instead of throwing.
        assertEquals(string(R.string.please_enter_your_email),
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.login_email_inputlayout)).getError()));
        assertEquals(string(R.string.please_enter_your_password),
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.login_password_inputlayout)).getError()));

        // malformed email: its error, nothing is sent
        type(email, "gold@example");
        type(password, "goldpass1");
        synchronized (server) { // a request sent now could not be answered before the check
            click(signIn);
            // A progress view that is still GONE while the lock is held shows that the app refused
            // the email locally and no request had started.
            assertEquals(View.GONE, activity.findViewById(R.id.login_progress).getVisibility());
        }
        assertEquals(string(R.string.must_valid_email),
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.login_email_inputlayout)).getError()));

        // wrong password: the server's message
        type(email, "gold@example.com");
        type(password, "wrongpass1");
        click(signIn);
        // This message text comes from the server's answer, so the wait polls until it reaches the
        // screen.
        waitFor(() -> onScreen(activity, "These credentials do not match our records."));
        // A refused sign-in must leave no token stored.
        assertNull(prefs().getApiToken());

        // unreachable server: the retry dialog; Retry repeats the request
        type(password, "goldpass1");
        server.stop();
        // The try/finally restarts the server even if the dialog never appears, so the server is
        // back for the Retry below.
        try {
            click(signIn);
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            // The server is live again before Retry is pressed, so the repeated request, now
            // carrying goldpass1, can succeed.
            server = StubServer.start(StubServer.PORT);
        }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(string(R.string.check_your_internet_connection), String.valueOf(shadowOf(dialog).getMessage()));
        assertNull(prefs().getApiToken());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> started(activity, HomeActivity.class));
        assertEquals("gold-token", prefs().getApiToken());
        assertEquals("Gold Member", prefs().getUser().getName());
        // A successful sign-in finishes LoginActivity after it starts Home.
        assertTrue(activity.isFinishing());
    }
}
