/*
 * Runs the reset-password request for a ResetPassView: it checks for an empty email, shows
 * loading, runs the business call through performAsyncOperation, and maps the response code to a
 * view callback. A failed request offers a retry that repeats the whole call.
 */
package atw.atw.mazayabonus.reset_password.ui.presenter;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.reset_password.business.ResetPassBusiness;
import atw.atw.mazayabonus.reset_password.model.dto.ResetPassBody;
import atw.atw.mazayabonus.reset_password.model.dto.ResetPassResponse;
import atw.atw.mazayabonus.reset_password.ui.view.ResetPassView;

public class ResetPassPresenterImpl extends ResetPassPresenter {
    private ResetPassBusiness business = new ResetPassBusiness();

    @Override
    public void getSendEmail(ResetPassBody resetPassBody, int req_code) {
        // An empty email never reaches the network; the view gets a localized prompt instead.
        if (resetPassBody.getEmail().length() == 0)
            getView().emailError(getView().getRunningActivity().getString(R.string.enter_your_email));
        else {
            // Every request that starts loading ends it: both onSuccess and onFail call
            // hideLoading with the same req_code.
            getView().showLoading(req_code);
            performAsyncOperation(() -> business.getSendEmail(resetPassBody),
                    new OnRequestCompletedListener() {
                        @Override
                        public void onSuccess(Object result) {
                            getView().hideLoading(req_code);
                            ResetPassResponse resetPassRespone = (ResetPassResponse) result;
                            // Code 200 goes to populateSendEmail, code 300 to emailAlreadyExist
                            // with the server message, and any other code, e.g. 400, to
                            // sendEmailError.
                            if (resetPassRespone.getCode() == 200){
                                 getView().populateSendEmail(resetPassRespone);
                                }
                            else if (resetPassRespone.getCode()==300)

                                getView().emailAlreadyExist(resetPassRespone.getMessage());
                            else getView().sendEmailError(resetPassRespone.getMessage());

                        }

                        @Override
                        public void onFail(Exception ex) {
                            getView().hideLoading(req_code);
                            // The retry runs getSendEmail again with the same body and code, so
                            // the empty check and loading display repeat.
                            getView().handleConnectionError(
                                    () -> getSendEmail(resetPassBody, req_code));
                        }

                        @Override
                        public void onProgress(Integer value) {

                        }
                    });

        }
    }
}
