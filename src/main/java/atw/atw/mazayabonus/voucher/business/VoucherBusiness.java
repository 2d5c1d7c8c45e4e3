package atw.atw.mazayabonus.voucher.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.voucher.model.cloud.VoucherCloudManager;
import atw.atw.mazayabonus.voucher.model.dto.VoucherResponse;

/**
 * Passes the user's coupon list request straight to the cloud manager; failures reach the caller
 * as UiException.
 */
public class VoucherBusiness {

    private VoucherCloudManager cloudManager = new VoucherCloudManager();

    /**
     * Arguments pass through in this order; the cloud manager puts page before the token to match
     * the service.
     */
    public VoucherResponse getVoucher(String lang, String country, String category_id, String subcategory_id,
                                      String api_token, String page) throws UiException {
        return cloudManager.getVoucher(lang, country, category_id, subcategory_id, api_token, page);
    }
}
