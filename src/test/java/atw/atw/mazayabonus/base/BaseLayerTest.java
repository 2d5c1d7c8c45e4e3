/*
 * Checks two parts of the base layer. A web call to an endpoint the test server does not serve
 * must surface as a UiException carrying the HTTP status. A presenter's async operation must
 * deliver success and failure to its listener only while a view is attached. Success must arrive
 * on the main looper. The listener helper appends each callback's result to a shared list, and the
 * tests poll that list with waitFor.
 */
package atw.atw.mazayabonus.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.login.ui.presenter.LoginRootPresenterImpl;
import atw.atw.mazayabonus.login.ui.view.LoginRootView;
import atw.atw.mazayabonus.login.ui.activities.LoginActivity;
import atw.atw.mazayabonus.support.AppTestCase;
import org.robolectric.Robolectric;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The base layer's error path: HTTP errors surface as UiException, and results reach only an
 * attached view, on the main thread.
 */
public class BaseLayerTest extends AppTestCase {

    /**
     * Its path is one the test server answers with 404, which is the status the first test
     * expects.
     */
    interface MissingService {
        @GET("api/no-such-endpoint")
        Call<Object> get();
    }

    static class MissingCloudManager extends BaseCloudDataManager {
        Object get() throws UiException {
            // Goes through the inherited performWebCall, so the status-to-exception conversion
            // under test is the base class's, not this subclass's.
            return performWebCall(create(MissingService.class).get());
        }
    }

    @Test
    public void httpErrorBecomesUiException() {
        try {
            new MissingCloudManager().get();
            fail("expected UiException");
        } catch (UiException e) {
            assertEquals("HTTP 404", e.getMessage());
        }
    }

    @Test
    public void resultsReachOnlyAnAttachedView() {
        // A real LoginActivity, built and set up by Robolectric, serves as the attached view.
        LoginRootView view = Robolectric.buildActivity(LoginActivity.class).setup().get();
        List<String> delivered = new ArrayList<>();
        LoginRootPresenterImpl presenter = new LoginRootPresenterImpl();
        presenter.onAttach(view);
        presenter.performAsyncOperation(() -> "first", listener(delivered));
        waitFor(() -> !delivered.isEmpty());
        assertEquals("first", delivered.get(0));
        // The second entry is written by onSuccess itself and says whether it ran on the main
        // looper.
        assertEquals("main", delivered.get(1));

        delivered.clear();
        // An exception thrown by the operation must reach onFail, so the entry is "fail: "
        // followed by the exception's message.
        presenter.performAsyncOperation(() -> { throw new UiException("down"); }, listener(delivered));
        waitFor(() -> !delivered.isEmpty());
        assertEquals("fail: down", delivered.get(0));

        delivered.clear();
        presenter.performAsyncOperation(() -> "late", listener(delivered));
        // Detaching straight after starting the operation means its result finishes with no view
        // attached.
        presenter.onDetach();
        // A fixed deadline 300 ms ahead: waitFor keeps the looper running until then, giving a
        // late delivery time to appear before the assertion.
        long until = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > until);
        assertFalse(delivered.contains("late"));
    }

    private static OnRequestCompletedListener<String> listener(List<String> delivered) {
        return new OnRequestCompletedListener<String>() {
            @Override
            public void onSuccess(String result) {
                delivered.add(result);
                // Records the thread of delivery next to the result so the test can check both
                // from one list.
                delivered.add(android.os.Looper.myLooper() == android.os.Looper.getMainLooper() ? "main" : "other");
            }

            @Override
            public void onFail(Exception exception) {
                delivered.add("fail: " + exception.getMessage());
            }

            @Override
            public void onProgress(Integer progress) {
            }
        };
    }
}
