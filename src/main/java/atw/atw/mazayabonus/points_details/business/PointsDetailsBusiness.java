/*
 * Passes points-detail and buy-points requests straight to a PointsDetailsCloudManager and returns
 * its replies unchanged, letting UiException reach the caller.
 */
package atw.atw.mazayabonus.points_details.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.points_details.model.cloud.PointsDetailsCloudManager;
import atw.atw.mazayabonus.points_details.model.dto.BuyPointsBody;
import atw.atw.mazayabonus.points_details.model.dto.BuyPointsResponse;
import atw.atw.mazayabonus.points_details.model.dto.PointsDetailsBody;
import atw.atw.mazayabonus.points_details.model.dto.PointsDetailsResponse;

public class PointsDetailsBusiness {

    /**
     * One cloud manager is created with each business object and reused for both requests.
     */
    private PointsDetailsCloudManager cloudManager = new PointsDetailsCloudManager();

    public PointsDetailsResponse getPointsDetails(PointsDetailsBody pointsDetailsBody) throws UiException {
        return cloudManager.getPointsDetails(pointsDetailsBody);

    }

    public BuyPointsResponse getBuyingPoints(BuyPointsBody buyPointsBody) throws UiException {
        return cloudManager.getBuyingPoints(buyPointsBody);
    }
}
