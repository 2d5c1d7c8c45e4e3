/*
 * Drives the product details screen. Each request shows loading for its request code, runs a
 * business call through performAsyncOperation, then hides loading and sends either the response or
 * the server's message to the view. A response counts as success only when its code is 200. A
 * failed call shows a connection error dialog whose positive action repeats the same request with
 * the same body and request code. Buying first checks the address and makes no request when it is
 * blank.
 */
package atw.atw.mazayabonus.product_details.ui.presenter;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.base.baseListners.Request_fail_dialog_action_listener;
import atw.atw.mazayabonus.base.datamanager.interfaces.AsyncAction;
import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.product_details.business.ProductDetailsBusiness;
import atw.atw.mazayabonus.product_details.model.dto.BuyProductPointsBody;
import atw.atw.mazayabonus.product_details.model.dto.BuyProductPointsResponse;
import atw.atw.mazayabonus.product_details.model.dto.ProductDetailsBody;
import atw.atw.mazayabonus.product_details.model.dto.ProductDetailsResponse;
import atw.atw.mazayabonus.product_details.ui.view.ProdustDetailsView;

public class ProductDetailsPresenterImpl extends ProductDetailsPresenter {
    /**
     * Created once in the constructor and shared by both requests; only the async actions call it,
     * never the view.
     */
    private ProductDetailsBusiness business;

    public ProductDetailsPresenterImpl() {
        business = new ProductDetailsBusiness();
    }


    @Override
    public void getProductDetails(final ProductDetailsBody body , final int reqCode) {
        // Loading is keyed by reqCode, so both the success path and the fail path hide it with the
        // same code.
        getView().showLoading(reqCode);

        body.getId();
        body.getLang();
        body.getApi_token();
        body.getCountry();

        // The first action does the network work; its return value reaches onSuccess as a plain
        // Object and is cast there, so the business method's return type must match that cast.
        performAsyncOperation(new AsyncAction() {
            @Override
            public Object run() throws UiException {
                return business.getProductDetails(body);
            }
        }, new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object object) {
                getView().hideLoading(reqCode);
                ProductDetailsResponse productDetailsResponse = (ProductDetailsResponse)object;
                // Any code other than 200, for example 401, is shown as a product error using the
                // server's message, and the details are not populated.
                if (productDetailsResponse.getCode() == 200)
                    getView().populateProductDetailsReponse(productDetailsResponse);
                else
                    getView().showProductError(productDetailsResponse.getMessage());
            }

            @Override
            public void onProgress(Integer progress) {

            }

            @Override
            public void onFail(Exception exception) {
                getView().hideLoading(reqCode);
                getView().handleConnectionError(new Request_fail_dialog_action_listener() {
                    @Override
                    public void positiveAction() {
                        // Retrying re-enters this method, so loading is shown again and a fresh
                        // async request is made; nothing limits how many times the user retries.
                        getProductDetails(body,reqCode);
                    }
                });
            }
        });
    }

    @Override
    public void getBuyProductByPoints(final BuyProductPointsBody body , final int reqCode) {

        // validate if address is empty or not
        if (body.getAddress().trim().length() == 0){
            // A blank address such as three spaces trims to length zero, so the view gets the
            // localized prompt and no loading is shown and no request is made.
            getView().showEmptyAddress(getView().getRunningActivity().getString(R.string.insert_your_address));
        } else {

            // show loading and make asynctask
            getView().showLoading(reqCode);
            performAsyncOperation(new AsyncAction() {
                @Override
                public Object run() throws UiException {
                    return business.getBuyProductByPoints(body);
                }
            }, new OnRequestCompletedListener() {
                @Override
                public void onSuccess(Object object) {

                    getView().hideLoading(reqCode);
                    BuyProductPointsResponse buyProductPointsResponse = (BuyProductPointsResponse)object;
                    // Only code 200 means the purchase went through; any other code sends the
                    // server's message to the buy error, which keeps purchase errors separate from
                    // load errors.
                    if (buyProductPointsResponse.getCode() == 200)
                        getView().successBuyProdutByPoints();
                    else
                        getView().showBuyProductByPointsError(buyProductPointsResponse.getMessage());
                }

                @Override
                public void onProgress(Integer progress) {

                }

                @Override
                public void onFail(Exception exception) {

                    getView().hideLoading(reqCode);
                    getView().handleConnectionError(new Request_fail_dialog_action_listener() {
                        @Override
                        public void positiveAction() {
                            // Retrying re-enters this method, so the address check runs again
                            // before a new request is made.
                            getBuyProductByPoints(body,reqCode);
                        }
                    });
                }
            });
        }
    }
}
