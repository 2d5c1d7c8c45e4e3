package atw.atw.mazayabonus.coupon_details.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.coupon_details.model.cloud.CouponDetailsCloudManager;
import atw.atw.mazayabonus.coupon_details.model.dto.CouponDetailsResponse;

/**
 * Passes the package coupon request straight to the cloud manager; a UiException from the call
 * reaches the caller unchanged.
 */
public class CouponDetailsBusiness {
    private CouponDetailsCloudManager cloudManager = new CouponDetailsCloudManager();

    /**
     * coupon_id is the id of the coupon whose details (and branches) are asked for.
     */
    public CouponDetailsResponse getCouponDetails(String lang, String subscriber_token, String coupon_id) throws UiException {
        // Takes lang, token, id in that order; the cloud manager reorders them for the path and
        // header.
        return cloudManager.getCouponDetails(lang, subscriber_token, coupon_id);
    }
}
