/*
 * Checks the change-password form opened from the profile. A correct current password with a
 * matching new pair updates account 1's stored password and returns to the profile. A wrong
 * current password keeps the form open and shows the server's message, and local checks on a
 * mismatch or a digits-only password stop the request. Reading the password straight from the
 * server state shows whether a request got through.
 */
package atw.atw.mazayabonus.edit_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.edit_password.ui.fragments.EditPasswordFragment;
import atw.atw.mazayabonus.home.MemberAreaTestCase;
import atw.atw.mazayabonus.profile.ui.fragments.ProfileFragment;

/**
 * Change password, opened from the profile: api/newPassword with the current and the new password.
 */
public class EditPasswordFragmentTest extends MemberAreaTestCase {

    private void openEditPassword() {
        openHome(GOLD);
        openProfile();
        click(view(R.id.profile_editPass_btn));
        // Failing here points at the navigation, not at the form checks that follow.
        assertTrue(shown() instanceof EditPasswordFragment);
    }

    private void submit(String old, String fresh, String confirm) {
        type(R.id.editPass_old_edit, old);
        type(R.id.editPass_new_edit, fresh);
        type(R.id.editPass_confirmNew_edit, confirm);
        click(view(R.id.editPass_done_btn));
    }

    @Test
    public void changesThePasswordAndGoesBackToTheProfile() {
        openEditPassword();
        submit("goldpass1", "newpass12", "newpass12");

        waitFor(() -> shown() instanceof ProfileFragment);
        // Account 1 starts with the password typed as current, and its stored value changes only
        // when the request succeeds.
        assertEquals("newpass12", field(1, "password"));
    }

    @Test
    public void wrongCurrentPasswordShowsTheServersMessage() {
        openEditPassword();
        submit("wrongpass1", "newpass12", "newpass12");

        waitFor(() -> onScreen(home, "Your current password is not correct."));
        assertTrue(shown() instanceof EditPasswordFragment);
        assertEquals("goldpass1", field(1, "password"));
    }

    @Test
    public void checksStopTheRequest() {
        openEditPassword();
        submit("goldpass1", "newpass12", "newpass13");
        assertEquals("Does not match", error(R.id.editPass_confirmNew_edit));

        // Digits only: the pair matches, but it fails the letters-and-numbers rule.
        submit("goldpass1", "12345678", "12345678");
        assertEquals("Password must contain letters and numbers", error(R.id.editPass_new_edit));
        // Gives any request that slipped through time to reach the server, so the unchanged
        // password proves neither submission was sent.
        settle();
        assertEquals("goldpass1", field(1, "password"));
    }
}
