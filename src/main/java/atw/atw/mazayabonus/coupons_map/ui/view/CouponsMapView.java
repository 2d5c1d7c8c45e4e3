/*
 * Screen callback that receives a nearby-coupons response after a successful request.
 */
package atw.atw.mazayabonus.coupons_map.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.profile.model.dto.NearbyCouponResponse;

public interface CouponsMapView extends BaseView {
    void populateNearbyCoupons(NearbyCouponResponse nearbyCouponResponse);

}
