/*
 * Loads store branches in the background and routes the outcome to StoreFinderView. getBranches
 * shows loading tagged with the request code, then runs StoreFinderBusiness.getBranches through
 * the base presenter's async helper. On success it hides loading and either populates branches or
 * shows the response message. On failure it offers a connection-error dialog whose positive action
 * repeats the same call.
 */
package atw.atw.mazayabonus.store_finder_map.ui.presenter.impl;

import atw.atw.mazayabonus.base.baseListners.Request_fail_dialog_action_listener;
import atw.atw.mazayabonus.base.datamanager.interfaces.AsyncAction;
import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.store_finder_map.business.StoreFinderBusiness;
import atw.atw.mazayabonus.store_finder_map.model.StoreFinderResponse;
import atw.atw.mazayabonus.store_finder_map.ui.presenter.StoreFinderPresenter;
import atw.atw.mazayabonus.store_finder_map.ui.views.StoreFinderView;

public class StoreFinderPresenterImpl extends StoreFinderPresenter {
    /**
     * One business instance per presenter, reused for every request and retry.
     */
    private StoreFinderBusiness business = new StoreFinderBusiness();

    @Override
    public void getBranches(final String lang, final String country, int request_code) {
        // Copied into a final local so the anonymous classes below can read it.
        final int requestCode = request_code;
        getView().showLoading(requestCode);
        performAsyncOperation(new AsyncAction() {
            @Override
            public Object run() throws UiException {
                return business.getBranches(lang, country);
            }
        }, new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object data) {
                getView().hideLoading(requestCode);
                StoreFinderResponse storeFinderResponse = (StoreFinderResponse) data;
                // Success is decided by the response body's own code field; any other value, even
                // another 2xx, goes to showError.
                if (storeFinderResponse.getCode() == 200) {
                    getView().populateBranches(storeFinderResponse);
                } else {
                    getView().showError(storeFinderResponse.getMessage());
                }
            }

            @Override
            public void onFail(Exception e) {
                getView().hideLoading();
                getView().handleConnectionError(new Request_fail_dialog_action_listener() {
                    @Override
                    public void positiveAction() {
                        // Retrying re-enters getBranches, so loading shows again, a fresh request
                        // starts, and each later failure can offer another retry.
                        getBranches(lang, country, requestCode);
                    }
                });
            }

            @Override
            public void onProgress(Integer progress) {

            }
        });

    }
}
