package atw.atw.mazayabonus.points_details.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.buy_package.model.dto.TokenResponse;
import atw.atw.mazayabonus.points_details.model.dto.PointsDetailsResponse;

/**
 * Callbacks of the points package screen: its details, the payment client token and the outcome
 * of a purchase.
 */
public interface PointsDetailsView extends BaseView {

    /**
     * Called only with a code-200 reply.
     */
    void populatePointsDetailsResponse(PointsDetailsResponse pointsDetailsResponse);

    void showPointsDetailsError(String msg);

    void populateToken(TokenResponse tokenResponse);

    void onSuccessBuyPoints();

    /**
     * Called after any non-null purchase reply.
     */
    void onSuccessBuy();
}
