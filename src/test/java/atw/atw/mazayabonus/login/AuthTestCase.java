package atw.atw.mazayabonus.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            return null;
        }
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return activity;
    }

    protected static boolean started(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(expected.getName());
    }

    protected static Fragment shown(FragmentActivity activity, int container) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    protected static Fragment shownInLogin(FragmentActivity activity) {
        return shown(activity, R.id.replaceWithLoginFrag);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and lets the tap's posted work run (ButterKnife re-arms clicks by a post). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /** Whether a shown view of the activity's window (a Snackbar included) has this text. */
    protected static boolean onScreen(Activity activity, String text) {
        return hasText(activity.getWindow().getDecorView(), text);
    }

    private static boolean hasText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static String string(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
