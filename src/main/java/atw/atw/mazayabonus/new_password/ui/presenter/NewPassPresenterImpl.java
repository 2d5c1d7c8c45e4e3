/*
 * Validates a password-reset request and sends it only when every check passes, as a background
 * business call whose reply goes to the view. The loading indicator is shown just before the call
 * and hidden first in both the success and failure callbacks, keyed by req_code. Validation errors
 * go to the callback of the field that failed.
 */
package atw.atw.mazayabonus.new_password.ui.presenter;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.new_password.business.NewPassBusiness;
import atw.atw.mazayabonus.new_password.model.dto.NewPassBody;
import atw.atw.mazayabonus.new_password.model.dto.NewPassResponse;
import atw.atw.mazayabonus.new_password.ui.view.NewPassView;

/**
 * Checks the code and the new password, then sends them to api/changePassword; only the first
 * failing check is reported.
 */
public class NewPassPresenterImpl extends NewPassPresenter {
    /**
     * A single business instance per presenter; getNewPass is its only user here.
     */
    private NewPassBusiness business = new NewPassBusiness();

    @Override
    public void getNewPass(NewPassBody body, int req_code) {
        // Trimming makes a whitespace-only code count as empty, so "   " shows enter_the_code.
        if (body.getCode().trim().length() == 0) {
            getView().codeError(getView().getRunningActivity().getString(R.string.enter_the_code));
        } else if (body.getNewPassword().trim().length() == 0) {
            // The same trim rule applies, so a password of only spaces is reported as missing, not
            // as too short.
            getView().newPasswordError(getView().getRunningActivity().getString(R.string.enter_your_new_password));
        } else if (body.getNewPassword().length() < 8) {
            // The length counts the untrimmed value: "abc1234" (7 characters) is rejected, while
            // any 8 characters pass, spaces included.
            getView().newPasswordError(getView().getRunningActivity().getString(R.string.password_at_least_8));
        } else if (!body.getRepassword().equals(body.getNewPassword())) {
            // The comparison is exact and case-sensitive, with no trimming; the error goes to the
            // repeat field.
            getView().renewPasswordError(getView().getRunningActivity().getString(R.string.pass_not_matching));
        } else {
            getView().showLoading(req_code);
            // business.getNewPass runs inside performAsyncOperation, and its result or exception
            // arrives in the listener below.
            performAsyncOperation(() -> business.getNewPass(body),
                    new OnRequestCompletedListener<NewPassResponse>() {
                        @Override
                        public void onSuccess(NewPassResponse response) {
                            getView().hideLoading(req_code);
                            // Only 200 sets the password; any other code shows the server's message.
                            if (response.getCode() == 200) {
                                getView().populateNewPassword(response);
                            } else {
                                getView().responseError(response.getMessage());
                            }
                        }

                        @Override
                        public void onFail(Exception ex) {
                            getView().hideLoading(req_code);
                            // The retry re-enters getNewPass with the same body and req_code, so
                            // validation and showLoading run again.
                            getView().handleConnectionError(() -> getNewPass(body, req_code));
                        }

                        @Override
                        public void onProgress(Integer value) {

                        }
                    });
        }
    }
}
