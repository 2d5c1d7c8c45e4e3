package atw.atw.mazayabonus.points_details.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.points_details.model.dto.BuyPointsBody;
import atw.atw.mazayabonus.points_details.model.dto.PointsDetailsBody;
import atw.atw.mazayabonus.points_details.ui.view.PointsDetailsView;

/**
 * Loads a points package and the payment token, and buys the package with a PayPal nonce; reqCode
 * is handed back to the view's loading callbacks.
 */
public abstract class PointsDetailsPresenter extends BasePresenter<PointsDetailsView> {

    public abstract void getToken(int reqCode);

    /**
     * Answers arrive through populatePointsDetailsResponse or showPointsDetailsError.
     */
    public abstract void getPointsDetails(PointsDetailsBody pointsDetailsBody, int reqCode);

    /**
     * Success is reported through onSuccessBuy.
     */
    public abstract void getBuyingPoints(BuyPointsBody buyPointsBody, int reqCode);
}
