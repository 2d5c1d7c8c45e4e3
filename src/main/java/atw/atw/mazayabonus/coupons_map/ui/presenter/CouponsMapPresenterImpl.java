/*
 * Requests nearby coupons from ProfileBusiness through performAsyncOperation and reports the
 * outcome to CouponsMapView. Loading is shown, tagged with req_code, before the call and hidden on
 * both success and failure.
 */
package atw.atw.mazayabonus.coupons_map.ui.presenter;

import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.coupons_map.ui.view.CouponsMapView;
import atw.atw.mazayabonus.profile.business.ProfileBusiness;
import atw.atw.mazayabonus.profile.model.dto.NearbyCouponBody;
import atw.atw.mazayabonus.profile.model.dto.NearbyCouponResponse;

public class CouponsMapPresenterImpl extends CouponsMapPresenter {

    private ProfileBusiness business = new ProfileBusiness();

    @Override
    public void getNearbyCoupons(NearbyCouponBody couponBody,int req_code) {
        getView().showLoading(req_code);
        performAsyncOperation(() -> business.getNearbyCoupons(couponBody), new OnRequestCompletedListener() {
            @Override
            public void onProgress(Integer progress) {

            }

            @Override
            public void onSuccess(Object object) {
                getView().hideLoading(req_code);
                // The cast assumes the business call yields a NearbyCouponResponse.
                NearbyCouponResponse response = (NearbyCouponResponse) object;
                // Any other response code only hides the loading indicator and shows nothing else.
                if(response.getCode() == 200) {
                    getView().populateNearbyCoupons(response);
                }
            }

            @Override
            public void onFail(Exception e) {
                getView().hideLoading(req_code);
                // The retry action repeats the request with the same body and request code.
                getView().handleConnectionError(() -> getNearbyCoupons(couponBody,req_code));

            }
        });
    }
}
