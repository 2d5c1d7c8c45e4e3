/*
 * Callback the coupon list invokes with the coupon whose row was tapped.
 */
package atw.atw.mazayabonus.package_details.ui;

import atw.atw.mazayabonus.package_details.model.dtos.Coupons;

public interface CouponListner {
    void onCouponClick(Coupons coupons);
}
