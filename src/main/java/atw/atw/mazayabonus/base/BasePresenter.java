/*
 * Base for presenters: it keeps the attached view and runs blocking work on a thread pool that
 * every presenter shares. Each outcome is posted back to the main looper, and one that arrives
 * after onDetach is dropped without calling the listener.
 */
package atw.atw.mazayabonus.base;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import atw.atw.mazayabonus.base.datamanager.interfaces.AsyncAction;
import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.base.view.BaseView;

/**
 * Holds the attached view and runs actions off the UI thread, delivering their results on it only
 * while a view is attached.
 */
public abstract class BasePresenter<V extends BaseView> {

    /**
     * A cached pool starts threads as they are needed, so concurrent requests do not queue behind
     * each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private V view;

    public void onAttach(V view) {
        this.view = view;
    }

    public void onDetach() {
        view = null;
    }

    public V getView() {
        return view;
    }

    protected <T> void performAsyncOperation(AsyncAction<T> action, OnRequestCompletedListener<T> listener) {
        EXECUTOR.execute(() -> {
            T result = null;
            Exception failure = null;
            try {
                result = action.run();
            } catch (Exception e) {
                failure = e;
            }
            // Copied into final locals because the posted lambda can capture only effectively
            // final variables.
            T finalResult = result;
            Exception finalFailure = failure;
            MAIN.post(() -> {
                // Checked on the main thread at delivery time, so a detach between request and
                // reply suppresses both callbacks.
                if (view == null) {
                    return;
                }
                if (finalFailure != null) {
                    listener.onFail(finalFailure);
                } else {
                    listener.onSuccess(finalResult);
                }
            });
        });
    }
}
