/*
 * Presents package details and purchases by running each network call through the inherited
 * performAsyncOperation and sending the outcome back to the view. Both operations follow the same
 * cycle: showLoading with the request code, run the business call, then hideLoading with that same
 * code before any other view call, on success or failure. A response with code 200 is shown and
 * any other code shows an error. A failure opens a connection error dialog whose positive action
 * restarts the whole cycle with the original arguments.
 */
package atw.atw.mazayabonus.package_details.ui.presenter.impl;

import atw.atw.mazayabonus.base.baseListners.Request_fail_dialog_action_listener;
import atw.atw.mazayabonus.base.datamanager.interfaces.AsyncAction;
import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.buy_package.business.BuyBusiness;
import atw.atw.mazayabonus.buy_package.model.dto.BuyRequestBody;
import atw.atw.mazayabonus.buy_package.model.dto.BuyResponse;
import atw.atw.mazayabonus.package_details.business.PackageDetailsBusiness;
import atw.atw.mazayabonus.package_details.model.cloud.PackageDetailsResponse;
import atw.atw.mazayabonus.package_details.ui.presenter.PackageDetailsPresenter;
import atw.atw.mazayabonus.package_details.ui.views.PackageDetailsView;

public class PackageDetailsPresenterImpl extends PackageDetailsPresenter {

    private PackageDetailsBusiness business = new PackageDetailsBusiness();
    private BuyBusiness buyBusiness = new BuyBusiness();

    @Override
    public void getDetails(int requestCode, String lang, String packageId, String countryCode, String apiToken) {
        getView().showLoading(requestCode);
        performAsyncOperation(new AsyncAction() {
            @Override
            public Object run() throws UiException {
                return business.getDetails(lang, packageId, countryCode, apiToken);
            }
        }, new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object data) {
                getView().hideLoading(requestCode);
                PackageDetailsResponse response = (PackageDetailsResponse) data;
                if (response.getCode() == 200) {
                    getView().populateDetails(response);
                } else {
                    // A non-200 details response gets this fixed text, whereas buy shows the
                    // server's own message.
                    getView().showError("Response failure");
                }
            }

            // Progress updates are ignored, so the view sees only the show and hide loading pair.
            @Override
            public void onProgress(Integer progress) {

            }

            @Override
            public void onFail(Exception e) {
                getView().hideLoading(requestCode);
                getView().handleConnectionError(new Request_fail_dialog_action_listener() {
                    @Override
                    public void positiveAction() {
                        // Retry calls getDetails again with the captured arguments, so loading
                        // shows again and another failure reopens the dialog.
                        getDetails(requestCode, lang, packageId, countryCode, apiToken);
                    }
                });
            }
        });
    }

    @Override
    public void buy(int requestCode, BuyRequestBody buyRequestBody) {
        getView().showLoading(requestCode);
        // The lambda implements AsyncAction with the purchase call, and the body object is
        // captured so a retry resends the same request.
        performAsyncOperation(() -> buyBusiness.buy(buyRequestBody), new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object data) {
                getView().hideLoading(requestCode);
                BuyResponse response = (BuyResponse) data;
                if (response.getCode() == 200) {
                    getView().populateBuy(response);
                } else {
                    getView().showError(response.getMessage());
                }
            }

            @Override
            public void onProgress(Integer progress) {

            }

            @Override
            public void onFail(Exception e) {
                getView().hideLoading(requestCode);
                getView().handleConnectionError(() -> buy(requestCode, buyRequestBody));

            }
        });
    }
}
