/*
 * Unpacks a discounts request body into the language, page and token arguments of
 * DiscountsCloudService, then hands the resulting Retrofit call to the inherited performWebCall,
 * which returns the response or throws UiException.
 */
package atw.atw.mazayabonus.discounts.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.discounts.model.dto.DiscountsRequestBody;
import atw.atw.mazayabonus.discounts.model.dto.DiscountsRequestResponse;

public class DiscountsClouadManagers extends BaseCloudDataManager {

    public DiscountsRequestResponse getDiscountsData(DiscountsRequestBody body) throws UiException {
        return performWebCall(create(DiscountsCloudService.class).loadDiscountsData(body.getLanguage(),body.getPage(),body.getApiToken()));
    }
}
