/*
 * Defines the screen-side callbacks for purchase results, token delivery, payment checks and
 * payment errors, on top of the shared BaseView operations.
 */
package atw.atw.mazayabonus.buy_package.ui.views;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.buy_package.model.dto.BuyResponse;
import atw.atw.mazayabonus.buy_package.model.dto.CheckPaymentResponse;
import atw.atw.mazayabonus.buy_package.model.dto.TokenResponse;

public interface BuyView extends BaseView {
    void populateBuy(BuyResponse buyResponse);

    void populateToken(TokenResponse tokenResponse);

    void populateCheckPayment(CheckPaymentResponse checkPaymentResponse);

    void paymentError(String message);

}
