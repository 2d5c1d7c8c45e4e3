/*
 * Fetches one package coupon's details. The arguments arrive as lang, token, id, but the service
 * takes lang, id, token, so they are passed in a different order than they are received.
 */
package atw.atw.mazayabonus.coupon_details.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.coupon_details.model.dto.CouponDetailsResponse;

public class CouponDetailsCloudManager extends BaseCloudDataManager {

    public CouponDetailsResponse getCouponDetails(String lang, String token, String id) throws UiException {
        return performWebCall(create(CouponDetailsCloudService.class).requestCouponDetails(lang, id, token));
    }
}
