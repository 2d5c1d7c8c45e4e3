/*
 * Abstract presenter for the card screen, tied to CardView through BasePresenter. It declares one
 * profile request, one nearby-coupon request and three database operations for saving, reading and
 * updating coupons; the int codes are meant to come back in the view's loading callbacks.
 */
package atw.atw.mazayabonus.my_card.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.database.dto.DatabaseBody;
import atw.atw.mazayabonus.my_card.view.CardView;
import atw.atw.mazayabonus.profile.model.dto.NearbyCouponBody;
import atw.atw.mazayabonus.profile.model.dto.ProfileBody;

public abstract class CardPresenter extends BasePresenter<CardView> {
    public abstract void getCardInfo(ProfileBody profileBody, int reqCode);

    public abstract void getNearbyCoupons(NearbyCouponBody nearbyCouponBody, int reqCode);

    public abstract void saveCouponToDatabase(DatabaseBody databaseBody);

    public abstract void getCouponFromDatabase();

    public abstract void udpateDatabase(DatabaseBody databaseBody);
}
