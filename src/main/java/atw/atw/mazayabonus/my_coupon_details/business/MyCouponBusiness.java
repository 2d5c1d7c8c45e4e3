/*
 * Passes voucher-detail requests to a MyCouponCloudManager that it creates once in its
 * constructor. All four arguments go through unchanged, and any UiException propagates to the
 * caller.
 */
package atw.atw.mazayabonus.my_coupon_details.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.my_coupon_details.model.cloud.MyCouponCloudManager;
import atw.atw.mazayabonus.my_coupon_details.model.dto.MyCouponResponse;

public class MyCouponBusiness {

    private MyCouponCloudManager cloudManager;

    public MyCouponBusiness() {
        cloudManager = new MyCouponCloudManager();

    }

    public MyCouponResponse getVoucherDetails(String lang, String voucherId, String country, String apiToken) throws UiException {
        return cloudManager.getVoucherDetails(lang, voucherId, country, apiToken);
    }
}
