package atw.atw.mazayabonus.base.datamanager.interfaces;

import atw.atw.mazayabonus.base.exception.UiException;

/**
 * Work that a presenter runs off the UI thread, usually one web call.
 */
public interface AsyncAction<T> {
    /**
     * Runs on an executor thread; a thrown exception reaches onFail instead of a result.
     */
    T run() throws UiException;
}
