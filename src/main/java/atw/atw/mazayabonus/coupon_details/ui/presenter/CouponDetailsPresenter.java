/*
 * Presenter contract bound to a CouponDetailsView, with one call that loads a coupon's details by
 * language, token and coupon id.
 */
package atw.atw.mazayabonus.coupon_details.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.coupon_details.ui.view.CouponDetailsView;

public abstract class CouponDetailsPresenter extends BasePresenter<CouponDetailsView> {
    public abstract void getCouponDetails(String lang, String subscriber_token, String coupon_id,int req_code);

}
