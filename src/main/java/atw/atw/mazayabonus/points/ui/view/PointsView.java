/*
 * View callbacks for the points screen: a filled list, an empty result, or an error message.
 */
package atw.atw.mazayabonus.points.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.points.model.dto.PointsResponse;

public interface PointsView extends BaseView {

    void populatePoints(PointsResponse pointsResponse);

    void showNoPointsFound();

    void showPointsError(String msg);
}
