/*
 * Turns each product request into a Retrofit call and runs it through the base class's
 * performWebCall.
 */
package atw.atw.mazayabonus.product_details.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.product_details.model.dto.BuyProductPointsBody;
import atw.atw.mazayabonus.product_details.model.dto.BuyProductPointsResponse;
import atw.atw.mazayabonus.product_details.model.dto.ProductDetailsBody;
import atw.atw.mazayabonus.product_details.model.dto.ProductDetailsResponse;

/**
 * Builds a service proxy from ProductDetailsCloudService with create for each request.
 */
public class ProductDetailsCloudManager extends BaseCloudDataManager {

    public ProductDetailsResponse getProductDetails(ProductDetailsBody body) throws UiException {
        // performWebCall declares UiException, which both methods pass on.
        return performWebCall(create(ProductDetailsCloudService.class).loadProductDetails(body));
    }

    public BuyProductPointsResponse getBuyProductByPoints(BuyProductPointsBody body) throws UiException {
        // Runs the api/buyProduct call and passes on its UiException.
        return performWebCall(create(ProductDetailsCloudService.class).buyProductByPoints(body));
    }
}
