/*
 * Sits in front of the network side of discounts: it creates one DiscountsClouadManagers when
 * constructed and passes each request body straight through, letting any UiException from the call
 * reach the caller unchanged.
 */
package atw.atw.mazayabonus.discounts.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.discounts.model.cloud.DiscountsClouadManagers;
import atw.atw.mazayabonus.discounts.model.dto.DiscountsRequestBody;
import atw.atw.mazayabonus.discounts.model.dto.DiscountsRequestResponse;

public class DiscountsBusiness {

    private DiscountsClouadManagers clouadManagers;


    public DiscountsBusiness(){
        clouadManagers=new DiscountsClouadManagers();
    }

    public DiscountsRequestResponse getDiscountsData(DiscountsRequestBody body) throws UiException {
        return  clouadManagers.getDiscountsData(body);
    }
}
