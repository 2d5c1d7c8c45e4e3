package atw.atw.mazayabonus.buy_package.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.buy_package.model.cloud.BuyCloudManager;
import atw.atw.mazayabonus.buy_package.model.dto.BuyRequestBody;
import atw.atw.mazayabonus.buy_package.model.dto.BuyResponse;
import atw.atw.mazayabonus.buy_package.model.dto.CheckPaymentBody;
import atw.atw.mazayabonus.buy_package.model.dto.CheckPaymentResponse;
import atw.atw.mazayabonus.buy_package.model.dto.TokenResponse;

/**
 * Purchase calls shared by the shop and the membership screens: the payment client token, a
 * direct (free or points) purchase and the check of an online payment. Each call passes straight
 * to the cloud manager, and a UiException reaches the caller unchanged.
 */
public class BuyBusiness {

    /**
     * One cloud manager per business object; it holds no fields, as the Retrofit instance is
     * static.
     */
    private BuyCloudManager cloudManager = new BuyCloudManager();

    /**
     * Blocking network call; run it through performAsyncOperation.
     */
    public BuyResponse buy(BuyRequestBody buyRequestBody) throws UiException {
        return cloudManager.buy(buyRequestBody);
    }

    public TokenResponse getToken() throws UiException {
        return cloudManager.getToken();
    }

    public CheckPaymentResponse checkPayment(CheckPaymentBody checkPaymentBody) throws UiException {
        return cloudManager.checkPayment(checkPaymentBody);
    }
}
