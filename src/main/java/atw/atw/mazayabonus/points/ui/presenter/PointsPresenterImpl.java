/*
 * Loads points for a PointsBody and routes the outcome to the attached PointsView. getPointsData
 * shows loading and hands business.getPoints to the inherited performAsyncOperation with a
 * listener. Both the success and failure callbacks hide loading before choosing what the view
 * shows.
 */
package atw.atw.mazayabonus.points.ui.presenter;

import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.points.business.PointsBusiness;
import atw.atw.mazayabonus.points.model.dto.PointsBody;
import atw.atw.mazayabonus.points.model.dto.PointsResponse;
import atw.atw.mazayabonus.points.ui.view.PointsView;

public class PointsPresenterImpl extends PointsPresenter {

    private PointsBusiness business = new PointsBusiness();

    @Override
    public void getPointsData(PointsBody pointsBody, int req_code) {
        getView().showLoading(req_code);
        performAsyncOperation(() -> business.getPoints(pointsBody), new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object object) {
                getView().hideLoading(req_code);
                PointsResponse pointsResponse = (PointsResponse) object;
                // A 200 code with reports fills the list, and a 200 code with an empty list shows
                // the empty state. Any other code, such as 404, shows the reply's message.
                if (pointsResponse.getCode() == 200) {
                    if (pointsResponse.getReportsList().size() != 0) {
                        getView().populatePoints(pointsResponse);
                    } else {
                        getView().showNoPointsFound();
                    }

                } else {
                    getView().showPointsError(pointsResponse.getMessage());
                }
            }

            @Override
            public void onFail(Exception e) {
                getView().hideLoading(req_code);
                // The retry action reruns the same request with the same body and request code.
                getView().handleConnectionError(() -> getPointsData(pointsBody, req_code));
            }

            @Override
            public void onProgress(Integer i) {
            }
        });
    }
}
