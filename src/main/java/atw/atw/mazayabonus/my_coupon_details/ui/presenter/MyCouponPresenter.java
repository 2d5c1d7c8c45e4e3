/*
 * Declares the presenter contract for the coupon-details screen: one voucher-details request
 * taking a language, voucher id, country, API token and request code.
 */
package atw.atw.mazayabonus.my_coupon_details.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.my_coupon_details.ui.view.MyCouponView;

public abstract class MyCouponPresenter extends BasePresenter<MyCouponView> {
    public abstract void getVoucherDetails(String language,
                                           String voucherId,
                                           String country, String apiToken, int req_code);
}
