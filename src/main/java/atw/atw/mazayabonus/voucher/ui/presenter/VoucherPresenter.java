/*
 * Presenter contract for the voucher list, bound to VoucherView: one call loads a page for a
 * category and sub-category, the other fetches a further page.
 */
package atw.atw.mazayabonus.voucher.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.voucher.ui.view.VoucherView;

public abstract class VoucherPresenter extends BasePresenter<VoucherView> {
    public abstract void getVoucher(String lang, String countryCode, String category_id,String subcategory_id, String api_key,String page,int req_code);
    public abstract void getLoadMoreVoucher(String lang, String countryCode, String category_id,String subcategory_id, String api_key,String page);

}
