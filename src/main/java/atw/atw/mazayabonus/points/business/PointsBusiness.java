/*
 * Business layer for the points report: getPoints forwards the request body unchanged to
 * PointsCloudManager and returns its response or passes on its UiException.
 */
package atw.atw.mazayabonus.points.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.points.model.cloud.PointsCloudManager;
import atw.atw.mazayabonus.points.model.dto.PointsBody;
import atw.atw.mazayabonus.points.model.dto.PointsResponse;

public class PointsBusiness {
    private PointsCloudManager cloudManager=new PointsCloudManager();

    public PointsResponse getPoints(PointsBody pointsBody)throws UiException{
        return cloudManager.getPoints(pointsBody);

    }

}
