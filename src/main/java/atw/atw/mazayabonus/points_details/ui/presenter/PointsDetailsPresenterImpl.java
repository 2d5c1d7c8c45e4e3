/*
 * Runs three independent requests for the points package screen: the payment token, the package
 * details and the purchase. Each follows the same order: showLoading, a background call through
 * performAsyncOperation, then hideLoading before the result is routed. On failure, the view gets a
 * retry action that calls the same public method again with the same arguments, so loading is
 * shown again. The listeners are raw types, so each result arrives as Object and is cast where it
 * is used.
 */
package atw.atw.mazayabonus.points_details.ui.presenter;

import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.buy_package.business.BuyBusiness;
import atw.atw.mazayabonus.buy_package.model.dto.TokenResponse;
import atw.atw.mazayabonus.points_details.business.PointsDetailsBusiness;
import atw.atw.mazayabonus.points_details.model.dto.BuyPointsBody;
import atw.atw.mazayabonus.points_details.model.dto.PointsDetailsBody;
import atw.atw.mazayabonus.points_details.model.dto.PointsDetailsResponse;

/**
 * Runs the points package, token and purchase calls off the main thread; every failure offers a
 * retry of the same call.
 */
public class PointsDetailsPresenterImpl extends PointsDetailsPresenter {

    /**
     * Serves the package details and purchase calls.
     */
    private PointsDetailsBusiness business = new PointsDetailsBusiness();
    /**
     * The buy_package business, used here only for its token call.
     */
    private BuyBusiness buyBusiness = new BuyBusiness();

    @Override
    public void getToken(int reqCode) {
        getView().showLoading(reqCode);
        // The token comes from the package-buying flow's business class rather than from the
        // points business.
        performAsyncOperation(() -> buyBusiness.getToken(), new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object object) {
                getView().hideLoading(reqCode);
                // A null result is dropped: loading is hidden and populateToken is not called.
                if (object != null) {
                    getView().populateToken((TokenResponse) object);
                }
            }

            @Override
            public void onFail(Exception e) {
                getView().hideLoading(reqCode);
                getView().handleConnectionError(() -> getToken(reqCode));
            }

            @Override
            public void onProgress(Integer progress) {
            }
        });
    }

    @Override
    public void getPointsDetails(PointsDetailsBody pointsDetailsBody, int reqCode) {
        getView().showLoading(reqCode);
        performAsyncOperation(() -> business.getPointsDetails(pointsDetailsBody), new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object object) {
                getView().hideLoading(reqCode);
                // Cast without a type check; the business call is declared to return
                // PointsDetailsResponse.
                PointsDetailsResponse response = (PointsDetailsResponse) object;
                // Only 200 carries a package; any other code shows the server's message.
                if (response.getCode() == 200) {
                    getView().populatePointsDetailsResponse(response);
                } else {
                    getView().showPointsDetailsError(response.getMessage());
                }
            }

            @Override
            public void onFail(Exception e) {
                getView().hideLoading(reqCode);
                // Retries with the same body and request code.
                getView().handleConnectionError(() -> getPointsDetails(pointsDetailsBody, reqCode));
            }

            @Override
            public void onProgress(Integer progress) {
            }
        });
    }

    @Override
    public void getBuyingPoints(BuyPointsBody buyPointsBody, int reqCode) {
        getView().showLoading(reqCode);
        performAsyncOperation(() -> business.getBuyingPoints(buyPointsBody), new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object object) {
                getView().hideLoading(reqCode);
                // BuyPointsResponse keeps no fields, so any answer counts as a completed purchase.
                if (object != null) {
                    getView().onSuccessBuy();
                }
            }

            @Override
            public void onFail(Exception e) {
                getView().hideLoading(reqCode);
                // The retry resends the same body, including the same payment nonce.
                getView().handleConnectionError(() -> getBuyingPoints(buyPointsBody, reqCode));
            }

            @Override
            public void onProgress(Integer progress) {
            }
        });
    }
}
