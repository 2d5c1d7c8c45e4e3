/*
 * Declares the presenter contract for the points screen, tied to PointsView, with one tagged data
 * request.
 */
package atw.atw.mazayabonus.points.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.points.model.dto.PointsBody;
import atw.atw.mazayabonus.points.ui.view.PointsView;

public abstract class PointsPresenter extends BasePresenter<PointsView> {

    public abstract void getPointsData(PointsBody pointsBody, int req_code);
}
