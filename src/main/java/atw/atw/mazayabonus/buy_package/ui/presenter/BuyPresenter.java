/*
 * Declares the three purchase operations a presenter bound to a BuyView must provide: buying,
 * fetching a payment token and checking a payment, each tagged with a request code.
 */
package atw.atw.mazayabonus.buy_package.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.buy_package.model.dto.BuyRequestBody;
import atw.atw.mazayabonus.buy_package.model.dto.CheckPaymentBody;
import atw.atw.mazayabonus.buy_package.ui.views.BuyView;

public abstract class BuyPresenter extends BasePresenter<BuyView> {

    public abstract void buy(int req_code, BuyRequestBody buyRequestBody);

    public abstract void getToken(int req_code);

    public abstract void checkPayment(CheckPaymentBody body, int req_code);

}
