/*
 * Fetches one voucher's details by building a MyCouponCloudService proxy with the inherited create
 * and giving the resulting call to the inherited performWebCall, whose result it returns.
 */
package atw.atw.mazayabonus.my_coupon_details.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.my_coupon_details.model.dto.MyCouponResponse;

public class MyCouponCloudManager extends BaseCloudDataManager {

    public MyCouponResponse getVoucherDetails(
            String lang, String voucherId,
            String country, String apitoken) throws UiException {
        return performWebCall(create(MyCouponCloudService.class)
                .requestVoucherDetails(lang, voucherId, country, apitoken));
    }

}
