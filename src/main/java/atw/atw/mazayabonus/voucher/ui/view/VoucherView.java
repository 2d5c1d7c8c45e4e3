/*
 * Screen callbacks for the voucher list: first-page results, error and suspended-user outcomes,
 * plus load-more indicator, append and end-of-list signals.
 */
package atw.atw.mazayabonus.voucher.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.voucher.model.dto.VoucherResponse;

public interface VoucherView extends BaseView {
    void populateVouchers(VoucherResponse response);
    void showVoucherError(String msg);
    void suspendedUser(VoucherResponse response);
    void showLoadingMore();
    void hideLoadingMore();
    void noMoreVouchers();
    void populateMoreVoucher(VoucherResponse response);
}
