/*
 * Loads voucher pages through VoucherBusiness and turns each outcome into VoucherView calls. Both
 * methods show an indicator and run the same business call through performAsyncOperation. They
 * then hide the indicator before acting on the response code or the failure. A first load
 * separates code 200, code 632 and all other codes, while load-more treats any code but 200 as the
 * end of the list. On failure each method hands the view a retry listener that repeats the call
 * with the same arguments.
 */
package atw.atw.mazayabonus.voucher.ui.presenter;

import android.util.Log;

import atw.atw.mazayabonus.base.baseListners.Request_fail_dialog_action_listener;
import atw.atw.mazayabonus.base.datamanager.interfaces.AsyncAction;
import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.voucher.business.VoucherBusiness;
import atw.atw.mazayabonus.voucher.model.dto.VoucherResponse;
import atw.atw.mazayabonus.voucher.ui.view.VoucherView;

public class VoucherPresenterImpl extends VoucherPresenter {

    /**
     * One business instance per presenter, used by both methods.
     */
    private atw.atw.mazayabonus.voucher.business.VoucherBusiness business = new VoucherBusiness();

    @Override
    public void getVoucher(final String lang, final String countryCode, final String category_id, final String subcategory_id, final String api_key, final String page, final int req_code) {
        // The same req_code goes to showLoading here and to hideLoading in both callbacks, pairing
        // the two calls for one request.
        getView().showLoading(req_code);
        performAsyncOperation(new AsyncAction() {
            @Override
            public Object run() throws UiException {
                return business.getVoucher(lang, countryCode, category_id,subcategory_id, api_key ,page);
            }
        }, new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object result) {
                getView().hideLoading(req_code);
                // The cast expects the business call to return a VoucherResponse; any other type
                // throws ClassCastException here.
                VoucherResponse response = (VoucherResponse) result;
                if (response.getCode() == 200) {
                    getView().populateVouchers(response);
                } else if (response.getCode() == 632) {
                    // Code 632 passes the whole response to suspendedUser instead of only its
                    // message.
                    getView().suspendedUser(response);
                } else {
                    getView().showVoucherError(response.getMessage());
                }
            }

            @Override
            public void onFail(Exception exception) {
                getView().hideLoading(req_code);
                // positiveAction re-runs getVoucher with the captured arguments and req_code, so
                // showLoading fires again for the retry.
                getView().handleConnectionError(new Request_fail_dialog_action_listener() {
                    @Override
                    public void positiveAction() {
                        getVoucher(lang, countryCode, category_id,subcategory_id,api_key,page,req_code);
                    }
                });
            }

            @Override
            public void onProgress(Integer progress) {

            }
        });
    }

    @Override
    public void getLoadMoreVoucher(final String lang, final String countryCode, final String category_id, final String subcategory_id, final String api_key, final String page) {
        // Load-more uses its own indicator methods and takes no req_code.
        getView().showLoadingMore();
        performAsyncOperation(new AsyncAction() {
            @Override
            public Object run() throws UiException {
                return business.getVoucher(lang, countryCode, category_id,subcategory_id, api_key,page);
            }
        }, new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object result) {
                Log.i("ppppppppppppp","asd");
                getView().hideLoadingMore();
                VoucherResponse response = (VoucherResponse) result;
                if (response.getCode() == 200) {
                    getView().populateMoreVoucher(response);
                } else {
                    // Any code other than 200, including 632, ends paging here rather than showing
                    // an error message.
                    getView().noMoreVouchers();
                }
            }

            @Override
            public void onFail(Exception exception) {

                Log.i("ppppppppppppp","asd222222     "+exception.getMessage());
                getView().hideLoadingMore();
                getView().handleConnectionError(new Request_fail_dialog_action_listener() {
                    @Override
                    public void positiveAction() {
                        // A retry asks for the same page value again, not the next one.
                        getLoadMoreVoucher(lang, countryCode, category_id,subcategory_id,api_key,page);
                    }
                });
            }

            @Override
            public void onProgress(Integer progress) {

            }
        });
    }
}
