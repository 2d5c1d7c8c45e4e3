package atw.atw.mazayabonus.voucher.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.voucher.model.dto.VoucherResponse;

/**
 * Runs the user's coupon list call synchronously; callers run it off the UI thread.
 */
public class VoucherCloudManager extends BaseCloudDataManager {

    public VoucherResponse getVoucher(String lang, String country, String category_id, String subcategory_id,
                                      String api_token, String page) throws UiException {
        // The service takes page before the token, unlike this method's parameter order.
        return performWebCall(create(VoucherCloudService.class)
                .loadVouchers(lang, country, category_id, subcategory_id, page, api_token));
    }
}
