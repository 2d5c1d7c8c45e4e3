/*
 * Loads coupon details through CouponDetailsBusiness inside performAsyncOperation and passes the
 * outcome to the attached view. On success it hides the loading indicator for req_code and fills
 * the screen only when the response code is 200. On failure it hides loading and shows a
 * connection error whose positive action repeats the same request with the same arguments.
 */
package atw.atw.mazayabonus.coupon_details.ui.presenter;

import atw.atw.mazayabonus.base.baseListners.Request_fail_dialog_action_listener;
import atw.atw.mazayabonus.base.datamanager.interfaces.AsyncAction;
import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.coupon_details.business.CouponDetailsBusiness;
import atw.atw.mazayabonus.coupon_details.model.dto.CouponDetailsResponse;
import atw.atw.mazayabonus.coupon_details.ui.view.CouponDetailsView;

public class CouponDetailsPresenterImpl extends CouponDetailsPresenter {
    private CouponDetailsBusiness business = new CouponDetailsBusiness();

    @Override
    public void getCouponDetails(final String lang, final String subscriber_token, final String coupon_id, final int req_code) {
        performAsyncOperation(new AsyncAction() {
            @Override
            public Object run() throws UiException {
                return business.getCouponDetails(lang,subscriber_token,coupon_id);
            }

        }, new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object result) {
                getView().hideLoading(req_code);
                CouponDetailsResponse data = (CouponDetailsResponse) result;
                // Any other response code is dropped quietly: loading is already hidden, but
                // nothing is populated.
                if (data.getCode() == 200) {
                    getView().populateCouponDetails(data);
                }
            }

            @Override
            public void onFail(Exception e) {
                getView().hideLoading(req_code);
                getView().handleConnectionError(new Request_fail_dialog_action_listener() {
                    @Override
                    public void positiveAction() {
                        // Retry runs the whole request again, so each tap starts a new async
                        // operation with the captured arguments.
                        getCouponDetails(lang,subscriber_token,coupon_id,req_code);


                    }
                });
            }

            @Override
            public void onProgress(Integer progress) {

            }
        });

    }

}
