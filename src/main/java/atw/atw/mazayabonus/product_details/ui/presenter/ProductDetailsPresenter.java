/*
 * Contract for the product details presenter: one call loads a product and one buys it with
 * points, each carrying a request code that is passed back to the view's loading calls.
 */
package atw.atw.mazayabonus.product_details.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.product_details.model.dto.BuyProductPointsBody;
import atw.atw.mazayabonus.product_details.model.dto.ProductDetailsBody;
import atw.atw.mazayabonus.product_details.ui.view.ProdustDetailsView;

public abstract class ProductDetailsPresenter extends BasePresenter<ProdustDetailsView> {

    public abstract void getProductDetails(ProductDetailsBody body , int reqCode);
    public abstract void getBuyProductByPoints(BuyProductPointsBody body , int reqCode);
}
