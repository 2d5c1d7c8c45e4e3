/*
 * Extends the base view with the callback that receives a successfully fetched voucher-details
 * response.
 */
package atw.atw.mazayabonus.my_coupon_details.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.my_coupon_details.model.dto.MyCouponResponse;

public interface MyCouponView extends BaseView {
    void populateVoucherDetails(MyCouponResponse response);
}
