/*
 * Callbacks the product details presenter uses to update the screen: loaded details, a
 * missing-address prompt, purchase success, and separate load and purchase errors.
 */
package atw.atw.mazayabonus.product_details.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.product_details.model.dto.ProductDetailsResponse;

public interface ProdustDetailsView extends BaseView{

    void populateProductDetailsReponse(ProductDetailsResponse productDetailsResponse);
    void showEmptyAddress(String message);
    void successBuyProdutByPoints();
    void showProductError(String message);
    void showBuyProductByPointsError(String message);

}
