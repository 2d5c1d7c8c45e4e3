package atw.atw.mazayabonus.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.App;
import stubserver.StubServer;

/**
 * Runs a test against the stub server on the app's configured port, with fresh server state and
 * empty preferences.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(StubServer.PORT);
    }

    @Before
    public void resetServer() throws ReflectiveOperationException {
        server.reset();
        // A Snackbar of an earlier test would otherwise stay current and hold back this test's.
        Field snackbars = Class.forName("android.support.design.widget.SnackbarManager")
                .getDeclaredField("sSnackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    protected SharedPreferenceManagerImpl prefs() {
        return new SharedPreferenceManagerImpl(App.app);
    }

    /**
     * Runs the main looper until the condition holds (web calls finish on other threads). Its clock
     * moves on meanwhile, so delayed work (a Snackbar queued behind an earlier one) gets its turn.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 30 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and lets the tap's posted work run (ButterKnife re-arms clicks by a post). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Waits for a Snackbar's message and then for its time to run out, so that the test's next
     * message shows at once instead of being queued behind it (a queued one can be lost).
     */
    protected static void waitForMessageShownAndGone(Activity activity, String text) {
        waitFor(() -> onScreen(activity, text));
        waitFor(() -> activity.findViewById(R.id.snackbar_text) == null);
    }

    /** Whether a shown view of the activity's window (a Snackbar included) has exactly this text. */
    protected static boolean onScreen(Activity activity, String text) {
        return hasText(activity.getWindow().getDecorView(), text);
    }

    private static boolean hasText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        boolean found = view instanceof TextView && text.equals(((TextView) view).getText().toString());
        for (int i = 0; !found && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = hasText(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }
}
