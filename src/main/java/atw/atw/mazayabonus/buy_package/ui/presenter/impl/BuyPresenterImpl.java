/*
 * Runs the three purchase requests through BuyBusiness and reports each outcome to the attached
 * BuyView. Each method shows loading for its request code and hands the business call to the
 * inherited performAsyncOperation. Its listener hides loading before it looks at the result.
 * Server replies are sorted by their code field. A failed request is offered back to the view as a
 * retry action that calls the same method again with the same arguments.
 */
package atw.atw.mazayabonus.buy_package.ui.presenter.impl;

import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.buy_package.business.BuyBusiness;
import atw.atw.mazayabonus.buy_package.model.dto.BuyRequestBody;
import atw.atw.mazayabonus.buy_package.model.dto.BuyResponse;
import atw.atw.mazayabonus.buy_package.model.dto.CheckPaymentBody;
import atw.atw.mazayabonus.buy_package.model.dto.CheckPaymentResponse;
import atw.atw.mazayabonus.buy_package.model.dto.TokenResponse;
import atw.atw.mazayabonus.buy_package.ui.presenter.BuyPresenter;
import atw.atw.mazayabonus.buy_package.ui.views.BuyView;

public class BuyPresenterImpl extends BuyPresenter {

    /**
     * One business object per presenter, shared by all three requests.
     */
    private BuyBusiness buyBusiness = new BuyBusiness();

    @Override
    public void buy(int req_code, BuyRequestBody buyRequestBody) {
        getView().showLoading(req_code);
        performAsyncOperation(() -> buyBusiness.buy(buyRequestBody), new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object o) {
                getView().hideLoading(req_code);
                BuyResponse buyResponse = (BuyResponse) o;
                // Only code 200 counts as success; any other code, e.g. 400, shows the server's
                // message instead.
                if (buyResponse.getCode() == 200) {
                    getView().populateBuy(buyResponse);
                } else {
                    getView().showError(buyResponse.getMessage());
                }
            }

            @Override
            public void onFail(Exception e) {
                getView().hideLoading(req_code);
                // The lambda is the retry: running it repeats the whole request, loading indicator
                // included, with the same body and request code.
                getView().handleConnectionError(() -> {
                    buy(req_code, buyRequestBody);
                });
            }

            @Override
            public void onProgress(Integer integer) {

            }
        });
    }

    @Override
    public void getToken(int req_code) {
        getView().showLoading(req_code);
        performAsyncOperation(() -> buyBusiness.getToken(), new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object o) {
                getView().hideLoading(req_code);
                // A null result only clears the loading state; nothing reaches the view.
                if (o != null) {
                    getView().populateToken((TokenResponse) o);
                }
            }

            @Override
            public void onFail(Exception e) {
                getView().hideLoading(req_code);
                getView().handleConnectionError(() -> {
                    getToken(req_code);
                });
            }

            @Override
            public void onProgress(Integer integer) {

            }
        });
    }

    @Override
    public void checkPayment(CheckPaymentBody body, int req_code) {
        getView().showLoading(req_code);
        performAsyncOperation(() -> buyBusiness.checkPayment(body), new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object o) {
                getView().hideLoading(req_code);
                if (o != null) {
                    CheckPaymentResponse checkPaymentResponse = (CheckPaymentResponse) o;
                    // 200 fills the view and 201 reports a payment error; any other code, such as
                    // 500, ends with loading hidden and nothing else shown.
                    if (checkPaymentResponse.getCode() == 200) {
                        getView().populateCheckPayment(checkPaymentResponse);
                    } else if (checkPaymentResponse.getCode() == 201) {
                        getView().paymentError(checkPaymentResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                getView().hideLoading(req_code);
                getView().handleConnectionError(() -> {
                    checkPayment(body, req_code);
                });
            }

            @Override
            public void onProgress(Integer integer) {

            }
        });
    }
}
