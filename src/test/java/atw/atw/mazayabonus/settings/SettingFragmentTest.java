/*
 * Checks the settings screen opened from Home. Choosing Saudi Arabia in the country sheet stores
 * "SA", and the shop then lists that country's packages. The notification row opens
 * ConfigurationFragment, and the permission screen saves tracking and country flags locally and in
 * the account's "setting" object, then restarts Home with its task cleared. Deleting the account
 * asks first; No leaves the account active, and Yes deactivates it, clears the stored token and
 * opens sign-in.
 */
package atw.atw.mazayabonus.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.configuration.ui.fragments.ConfigurationFragment;
import atw.atw.mazayabonus.home.MemberAreaTestCase;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.login.ui.activities.LoginActivity;
import atw.atw.mazayabonus.settings.ui.fragments.LanguageSheetFragment;
import atw.atw.mazayabonus.setting_permission.ui.fragments.SettingPermissoinFragment;
import stubserver.StubServer;

/**
 * Settings from Home's drawer: the country sheet, the notification subscriptions entry, the
 * location permissions and deleting the account.
 */
public class SettingFragmentTest extends MemberAreaTestCase {

    @Test
    public void countrySheetStoresTheCountryTheShopThenUses() {
        openHome(GOLD);
        navigate(R.id.nav_settings);
        click(view(R.id.setting_language_layout));
        // The sheet is found by type among Home's fragments; get() throws if it never appeared,
        // which fails the test.
        LanguageSheetFragment sheet = (LanguageSheetFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LanguageSheetFragment).findFirst().get();
        click(sheet.getView().findViewById(R.id.saudi_layout));
        // The code is stored as soon as the row is tapped, before the sheet is closed.
        assertEquals("SA", prefs().getCountryCode());
        sheet.dismiss();

        navigate(R.id.nav_shop);
        RecyclerView packages = view(R.id.packages_recycler);
        waitFor(() -> packages.getAdapter() != null && packages.getAdapter().getItemCount() > 0);
        assertEquals("the Saudi packages: Welcome and Riyadh", 2, packages.getAdapter().getItemCount());
    }

    @Test
    public void locationPermissionsAreSavedAndHomeRestarts() {
        // Starting the country flag at 1 means the single click on its box below turns it off,
        // giving the 0 checked later.
        prefs().setCountryCodePermission(1); // as platinum's sign-in stored it
        openHome(PLATINUM);
        navigate(R.id.nav_settings);
        click(view(R.id.setting_notify_layout)); // the subscriptions row opens its own screen
        assertTrue(shown() instanceof ConfigurationFragment);
        // Returns to settings from the subscriptions screen so the permissions row can be reached.
        navigate(R.id.nav_settings);
        click(view(R.id.setting_permission_layout));
        assertTrue(shown() instanceof SettingPermissoinFragment);
        click(view(R.id.permission_location_nearby_check)); // tracking on
        click(view(R.id.permission_location_country_check)); // country off (it was on)
        click(view(R.id.permission_save_btn));

        // Polls the tracking flag because it changes only after the save request returns; the
        // country flag is then read once.
        waitFor(() -> prefs().getTrackingPermission() == 1);
        assertEquals(0, prefs().getCountryCodePermission());
        synchronized (server) {
            // The server's "setting" object holds the same two values under the keys TRACKING and
            // COUNTRY_CODE.
            assertEquals(1, StubServer.intOf(account(2).getAsJsonObject("setting"), "TRACKING", -1));
            assertEquals(0, StubServer.intOf(account(2).getAsJsonObject("setting"), "COUNTRY_CODE", -1));
        }
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent must carry FLAG_ACTIVITY_CLEAR_TASK, checked by masking the intent's
        // flags.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void deletingTheAccountDeactivatesItAndSignsOut() {
        openHome(GOLD);
        navigate(R.id.nav_settings);
        click(view(R.id.setting_delete_account_layout));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete your account?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs any work queued by the No click before the account is checked, so a deactivation
        // would be seen.
        idle();
        assertTrue(StubServer.isActive(account(1)));

        click(view(R.id.setting_delete_account_layout));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for both the server-side deactivation and Home finishing, since the sign-out
        // follows the server's reply.
        waitFor(() -> !StubServer.isActive(account(1)) && home.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(prefs().getApiToken());
        synchronized (server) {
            // Deactivation also drops the token, so looking up the old token finds no account.
            assertNull("the old token no longer works", server.accountByToken(GOLD));
        }
    }
}
