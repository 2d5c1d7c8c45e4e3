/*
 * Hands product detail and purchase requests straight to the cloud manager. A UiException from the
 * web call reaches the caller unchanged.
 */
package atw.atw.mazayabonus.product_details.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.product_details.model.cloud.ProductDetailsCloudManager;
import atw.atw.mazayabonus.product_details.model.dto.BuyProductPointsBody;
import atw.atw.mazayabonus.product_details.model.dto.BuyProductPointsResponse;
import atw.atw.mazayabonus.product_details.model.dto.ProductDetailsBody;
import atw.atw.mazayabonus.product_details.model.dto.ProductDetailsResponse;

/**
 * Passes the product requests straight to the cloud manager; a UiException from the web call
 * reaches the caller unchanged.
 */
public class ProductDetailsBusiness {

    /**
     * One cloud manager per business instance, shared by both methods.
     */
    private ProductDetailsCloudManager cloudManager = new ProductDetailsCloudManager();

    /**
     * No checks or mapping are added; the body goes as given.
     */
    public ProductDetailsResponse getProductDetails(ProductDetailsBody body) throws UiException {
        return cloudManager.getProductDetails(body);
    }

    /**
     * Same pass-through for buying a product with points.
     */
    public BuyProductPointsResponse getBuyProductByPoints(BuyProductPointsBody body) throws UiException {
        return cloudManager.getBuyProductByPoints(body);
    }
}
