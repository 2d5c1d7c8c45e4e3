/*
 * Loads map branches for a subcategory and location through the inherited async runner. It shows
 * and hides a loading state tagged with req_code, then routes the outcome to the view as branches,
 * a server message, or a connection-error prompt with retry.
 */
package atw.atw.mazayabonus.offer_finder_map.ui.presenter;

import atw.atw.mazayabonus.base.baseListners.Request_fail_dialog_action_listener;
import atw.atw.mazayabonus.base.datamanager.interfaces.AsyncAction;
import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.offer_finder_map.business.OfferFinderBusiness;
import atw.atw.mazayabonus.offer_finder_map.model.dto.OfferFinderResponse;
import atw.atw.mazayabonus.offer_finder_map.ui.view.OfferFinderView;

public class OfferFinderPresenterImpl extends OfferFinderPresenter {
    private OfferFinderBusiness business = new OfferFinderBusiness();

    @Override
    public void getBranchesMap(String lang, String subcategory_id, String lat, String lng, int req_code) {
        // Loading is shown before the async call, so each outcome path below hides it again with
        // the same req_code.
        getView().showLoading(req_code);
        performAsyncOperation(new AsyncAction() {
            @Override
            public Object run() throws UiException {
                return business.getBranchesMap(lang, subcategory_id, lat, lng);
            }
        }, new OnRequestCompletedListener() {
            @Override
            public void onProgress(Integer value) {

            }

            @Override
            public void onSuccess(Object result) {
                getView().hideLoading(req_code);
                OfferFinderResponse response = (OfferFinderResponse) result;
                // Only code 200 counts as success; any other code shows the server's message
                // instead of drawing branches.
                if (response.getCode() == 200)
                    getView().populateBranchesMap(response);
                else
                    getView().showCouponsError(response.getMessage());
            }

            @Override
            public void onFail(Exception e) {
                getView().hideLoading(req_code);
                getView().handleConnectionError(new Request_fail_dialog_action_listener() {
                    @Override
                    public void positiveAction() {
                        // Retry re-enters this method with the captured arguments, so loading is
                        // shown again and a fresh request starts.
                        getBranchesMap(lang, subcategory_id, lat, lng, req_code);
                    }
                });
            }
        });
    }
}
