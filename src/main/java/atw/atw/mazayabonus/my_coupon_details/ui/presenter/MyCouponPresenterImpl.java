/*
 * Fetches voucher details and reports the outcome to the attached view. performAsyncOperation runs
 * the business call, and the listener handles its result. On success the loading indicator for
 * req_code is hidden, and the response is either shown or its message displayed as an error,
 * depending on its code. On failure the view shows a connection-error dialog whose positive action
 * reruns the whole request with the same arguments.
 */
package atw.atw.mazayabonus.my_coupon_details.ui.presenter;

import atw.atw.mazayabonus.base.baseListners.Request_fail_dialog_action_listener;
import atw.atw.mazayabonus.base.datamanager.interfaces.AsyncAction;
import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.my_coupon_details.business.MyCouponBusiness;
import atw.atw.mazayabonus.my_coupon_details.model.dto.MyCouponResponse;
import atw.atw.mazayabonus.my_coupon_details.ui.view.MyCouponView;

public class MyCouponPresenterImpl extends MyCouponPresenter {
    private MyCouponBusiness business;

    public MyCouponPresenterImpl() {
        business = new MyCouponBusiness();
    }


    @Override
    public void getVoucherDetails(final String language,
                                  final String voucherId,
                                  final String country,
                                  final String apiToken,
                                  final int req_code) {

        performAsyncOperation(new AsyncAction() {
            @Override
            public Object run() throws UiException {
                return business.getVoucherDetails(language, voucherId, country, apiToken);
            }
        }, new OnRequestCompletedListener() {
            @Override
            public void onProgress(Integer integer) {

            }

            @Override
            public void onSuccess(Object o) {
                getView().hideLoading(req_code);
                MyCouponResponse response = (MyCouponResponse) o;
                // Only code 200 counts as success; any other code, such as 401, goes to showError
                // with the response's own message.
                if (response.getCode() == 200)
                    getView().populateVoucherDetails(response);
                else
                    getView().showError(response.getMessage());

            }

            @Override
            public void onFail(Exception o) {
                getView().hideLoading(req_code);
                getView().handleConnectionError(new Request_fail_dialog_action_listener() {
                    @Override
                    public void positiveAction() {
                        // Retry calls the outer method again, so each confirmation creates a new
                        // async operation and listener with the captured arguments.
                        getVoucherDetails(language, voucherId, country, apiToken, req_code);
                    }
                });
            }
        });
    }
}
