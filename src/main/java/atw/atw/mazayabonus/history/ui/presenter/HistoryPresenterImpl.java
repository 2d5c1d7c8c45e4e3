/*
 * Loads usage-history pages through HistoryBusiness in a background task and reports the result to
 * the HistoryView. getHistories drives the first load and switches the loading state keyed by
 * reqCode. getMoreHistories fetches later pages and uses its own progress state. Both use hasRows
 * to turn a reply into either a rows callback or an empty or error callback.
 */
package atw.atw.mazayabonus.history.ui.presenter;

import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.history.business.HistoryBusiness;
import atw.atw.mazayabonus.history.model.dto.HistoryResponse;

/**
 * Runs the history calls off the main thread. A page counts as found only with code 200 and at
 * least one row; a failed call offers a retry of the same page.
 */
public class HistoryPresenterImpl extends HistoryPresenter {

    /**
     * One business object per presenter, shared by both loaders.
     */
    private HistoryBusiness business = new HistoryBusiness();

    @Override
    public void getHistories(String lang, String apiToken, String page, int reqCode) {
        // Shown before the async call and hidden in both onSuccess and onFail, so the loading
        // state for reqCode is cleared on either outcome.
        getView().showLoading(reqCode);
        performAsyncOperation(() -> business.getHistories(lang, apiToken, page), new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object object) {
                getView().hideLoading(reqCode);
                // The cast needs business.getHistories to yield a HistoryResponse; any other type
                // throws ClassCastException here.
                HistoryResponse response = (HistoryResponse) object;
                if (hasRows(response)) {
                    getView().populateHistories(response);
                } else {
                    // A reply with code 200 but no rows also lands here, carrying whatever message
                    // the reply holds, which may be null.
                    getView().showHistoriesError(response.getMessage());
                }
            }

            @Override
            public void onFail(Exception e) {
                getView().hideLoading(reqCode);
                // The lambda captures the original arguments, so a retry requests the same page
                // with the same reqCode and shows the loading state again.
                getView().handleConnectionError(() -> getHistories(lang, apiToken, page, reqCode));
            }

            @Override
            public void onProgress(Integer progress) {
            }
        });
    }

    @Override
    public void getMoreHistories(String lang, String apiToken, String page) {
        getView().showProgressMoreHistories();
        performAsyncOperation(() -> business.getHistories(lang, apiToken, page), new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object object) {
                getView().hideProgressMoreHistories();
                HistoryResponse response = (HistoryResponse) object;
                // An empty page means the last page has been passed.
                if (hasRows(response)) {
                    getView().populateMoreHistories(response);
                } else {
                    getView().noMoewHistories();
                }
            }

            @Override
            public void onFail(Exception e) {
                getView().hideProgressMoreHistories();
                // A retry re-enters getMoreHistories, so the more-progress indicator is shown
                // again before the new request.
                getView().handleConnectionError(() -> getMoreHistories(lang, apiToken, page));
            }

            @Override
            public void onProgress(Integer progress) {
            }
        });
    }

    private static boolean hasRows(HistoryResponse response) {
        // The conditions short-circuit in order, so each null check guards the getter calls after
        // it; for example, code 200 with coupons present but an empty data list gives false.
        return response.getCode() == 200 && response.getCoupons() != null
                && response.getCoupons().getCouponeList() != null
                && !response.getCoupons().getCouponeList().isEmpty();
    }
}
