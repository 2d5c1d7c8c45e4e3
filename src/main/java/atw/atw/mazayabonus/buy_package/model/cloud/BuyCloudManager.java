/*
 * Maps each purchase call to its endpoint in BuyCloudService and returns the parsed body through
 * performWebCall, which throws UiException on a network failure, an HTTP error or an empty body.
 * The calls block, so they must run off the main thread, as presenters do through
 * performAsyncOperation.
 */
package atw.atw.mazayabonus.buy_package.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.buy_package.model.dto.BuyRequestBody;
import atw.atw.mazayabonus.buy_package.model.dto.BuyResponse;
import atw.atw.mazayabonus.buy_package.model.dto.CheckPaymentBody;
import atw.atw.mazayabonus.buy_package.model.dto.CheckPaymentResponse;
import atw.atw.mazayabonus.buy_package.model.dto.TokenResponse;

public class BuyCloudManager extends BaseCloudDataManager {

    public BuyResponse buy(BuyRequestBody buyRequestBody) throws UiException {
        return performWebCall(create(BuyCloudService.class).buy(buyRequestBody));
    }

    public TokenResponse getToken() throws UiException {
        return performWebCall(create(BuyCloudService.class).requestClientToken());
    }

    public CheckPaymentResponse checkPayment(CheckPaymentBody checkPaymentBody) throws UiException {
        return performWebCall(create(BuyCloudService.class).checkPayment(checkPaymentBody));
    }
}
