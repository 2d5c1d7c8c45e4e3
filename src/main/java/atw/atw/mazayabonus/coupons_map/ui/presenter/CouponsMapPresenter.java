/*
 * Presenter contract for the coupons map screen: fetch nearby coupons for a request body, tagging
 * the loading state with req_code.
 */
package atw.atw.mazayabonus.coupons_map.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.coupons_map.ui.view.CouponsMapView;
import atw.atw.mazayabonus.profile.model.dto.NearbyCouponBody;

public abstract class CouponsMapPresenter extends BasePresenter<CouponsMapView> {

    public abstract void getNearbyCoupons(NearbyCouponBody couponBody,int req_code);

}
