/*
 * Performs the two points-detail web calls. Each method builds the Retrofit service through the
 * inherited create, gets a Call for its endpoint, and hands it to the inherited performWebCall.
 * The result is returned, and UiException propagates.
 */
package atw.atw.mazayabonus.points_details.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.points_details.model.dto.BuyPointsBody;
import atw.atw.mazayabonus.points_details.model.dto.BuyPointsResponse;
import atw.atw.mazayabonus.points_details.model.dto.PointsDetailsBody;
import atw.atw.mazayabonus.points_details.model.dto.PointsDetailsResponse;

public class PointsDetailsCloudManager extends BaseCloudDataManager {

    public PointsDetailsResponse getPointsDetails(PointsDetailsBody pointsDetailsBody) throws UiException {
        // A service is created on every call rather than kept in a field.
        PointsDetailsCloudService service = create(PointsDetailsCloudService.class);
        return performWebCall(service.loadPointsDetails(pointsDetailsBody));
    }

    public BuyPointsResponse getBuyingPoints(BuyPointsBody buyPointsBody) throws UiException {
        PointsDetailsCloudService service = create(PointsDetailsCloudService.class);
        return performWebCall(service.loadBuyingPoints(buyPointsBody));
    }
}
