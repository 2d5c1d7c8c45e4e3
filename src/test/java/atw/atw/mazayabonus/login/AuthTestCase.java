/*
 * Base for the sign-in and account screen tests. It builds LoginActivity through Robolectric, and
 * it builds the next activity from the intent the current screen sent. It also reports which
 * fragment a container holds. Building and reading screens is paired with idle, so queued
 * main-thread work and fragment transactions have run before a test looks.
 */
package atw.atw.mazayabonus.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import org.robolectric.Robolectric;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.login.ui.activities.LoginActivity;
import atw.atw.mazayabonus.support.AppTestCase;

/**
 * The account screens as the app opens them (LoginActivity first), and what a user sees and does
 * on them.
 */
public abstract class AuthTestCase extends AppTestCase {

    protected LoginActivity openLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        return activity;
    }

    /** The activity the app started from this one (the intent it sent), or null. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // This call takes the intent off the shadow's queue, so the next call sees the following
        // one; started() peeks instead and leaves it queued.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Null both when nothing was started and when a different activity was, so callers can
        // assert on null.
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            return null;
        }
        // Built from the captured intent, so its extras reach the new activity as they would in
        // the app.
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return activity;
    }

    protected static boolean started(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(expected.getName());
    }

    protected static Fragment shown(FragmentActivity activity, int container) {
        // Pending fragment transactions run in idle, so the lookup sees the screen the last action
        // committed.
        idle();
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    protected static Fragment shownInLogin(FragmentActivity activity) {
        return shown(activity, R.id.replaceWithLoginFrag);
    }

    protected static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /**
     * Resolves a string resource, so assertions compare against the app's own text.
     */
    protected static String string(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
