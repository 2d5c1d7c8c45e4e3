/*
 * Adds to BaseView the callback that receives a successful coupon details response for display.
 */
package atw.atw.mazayabonus.coupon_details.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.coupon_details.model.dto.CouponDetailsResponse;

public interface CouponDetailsView extends BaseView {

    void populateCouponDetails(CouponDetailsResponse data);
}
