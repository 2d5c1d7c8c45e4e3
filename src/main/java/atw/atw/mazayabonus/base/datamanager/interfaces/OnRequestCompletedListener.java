package atw.atw.mazayabonus.base.datamanager.interfaces;

/**
 * Receives the outcome of an AsyncAction on the UI thread.
 */
public interface OnRequestCompletedListener<T> {
    /**
     * At most one of onSuccess and onFail runs per action, and neither once the view is detached.
     */
    void onSuccess(T result);

    void onFail(Exception exception);

    void onProgress(Integer progress);
}
