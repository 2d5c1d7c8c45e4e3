/*
 * Callback interface extending BaseView that receives database and profile results for a card
 * screen: an emptiness flag, DatabaseResponse objects to read, update or save, and profile and
 * nearby-coupon responses to display.
 */
package atw.atw.mazayabonus.my_card.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.database.dto.DatabaseResponse;
import atw.atw.mazayabonus.profile.model.dto.NearbyCouponResponse;
import atw.atw.mazayabonus.profile.model.dto.ProfileResponse;

public interface CardView extends BaseView {

    void databaseIsEmpty(boolean empty);

    void getCouponModelFromDatabase(DatabaseResponse databaseResponse);

    void updateDatabase(DatabaseResponse databaseResponse);

    void saveCouponModel(DatabaseResponse databaseResponse);

    void populateCardView(ProfileResponse profileResponse);

    void suspendedUser(ProfileResponse profileResponse);

    void populateNearbyCoupons(NearbyCouponResponse couponResponse);


}
