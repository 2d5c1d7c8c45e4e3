/*
 * Runs the points report web call: it builds a PointsCloudService proxy with the inherited create
 * helper and passes the resulting Call to performWebCall.
 */
package atw.atw.mazayabonus.points.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.points.model.dto.PointsBody;
import atw.atw.mazayabonus.points.model.dto.PointsResponse;

public class PointsCloudManager extends BaseCloudDataManager {

    public PointsResponse getPoints(PointsBody pointsBody)throws UiException{
        return performWebCall(create(PointsCloudService.class).loadPointsData(pointsBody));
    }
}
