/*
 * Checks the old, new and confirmation passwords, reports each failed rule to the view, and sends
 * the change request through EditPasswordBusiness only when every rule passes. The server reply is
 * split by its code: 200 goes to populateEditPassword and any other code goes to editPasswordError
 * with the server message. A failed call offers a retry that runs the whole method again.
 */
package atw.atw.mazayabonus.edit_password.ui.presenter;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.edit_password.business.EditPasswordBusiness;
import atw.atw.mazayabonus.edit_password.model.EditPassBody;
import atw.atw.mazayabonus.edit_password.model.EditPassResponse;
import atw.atw.mazayabonus.edit_password.ui.view.EditPasswordView;

public class EditPasswordPresenterImpl extends EditPasswordPresenter {


    private EditPasswordBusiness business = new EditPasswordBusiness();
    /**
     * Set back to true at the start of each call and cleared by any failed rule, so failures from
     * one call never block the next attempt.
     */
    private boolean isChecked = true;

    @Override
    public void egtEditPassword(EditPassBody editPassBody, final int req_code, String confirmPass) {
        isChecked = true;
        // Every rule runs instead of stopping at the first, so several fields can be flagged at
        // once; the body fields and confirmPass must be non-null, since each one is dereferenced.
        if (editPassBody.getPassword().trim().length() == 0) {
            getView().oldPasswordError(getView().getRunningActivity().getString(R.string.enter_your_password));
            isChecked = false;
        }

        if (editPassBody.getNew_password().trim().length() == 0) {
            getView().newPasswordError(getView().getRunningActivity().getString(R.string.enter_your_new_password));
            isChecked = false;
        }
        // An empty new password also fails here, so newPasswordError is called twice and the
        // length message comes last.
        if (editPassBody.getNew_password().length() < 8) {
            getView().newPasswordError(getView().getRunningActivity().getString(R.string.password_at_least_8));
            isChecked = false;
        }
        if (!confirmPass.equals(editPassBody.getNew_password())) {
            getView().confirmNewPasswordError(getView().getRunningActivity().getString(R.string.not_matched));
            isChecked = false;
        }
        if (confirmPass.length() < 8) {
            getView().confirmNewPasswordError(getView().getRunningActivity().getString(R.string.password_at_least_8));
            isChecked = false;
        }
        // A new password made only of digits, such as 12345678, passes both length rules but fails
        // here.
        if (editPassBody.getNew_password().matches("[0-9]+")) {
            getView().passowrdError(getView().getRunningActivity().getString(R.string.pass_charachter_andnumbers));
            isChecked = false;

        }



        if (isChecked) {
            getView().showLoading(req_code);

            performAsyncOperation(() -> business.editPassword(editPassBody), new OnRequestCompletedListener<EditPassResponse>() {
                @Override
                public void onSuccess(EditPassResponse result) {
                    getView().hideLoading(req_code);
                    if (result.getCode() == 200) {

                        getView().populateEditPassword(result);


                    } else {

                        getView().editPasswordError(result.getMessage());
                    }

                }

                @Override
                public void onFail(Exception error) {
                    getView().hideLoading(req_code);
                    // The retry lambda repeats both the checks and the request with the same three
                    // arguments.
                    getView().handleConnectionError(() -> egtEditPassword(editPassBody,req_code,confirmPass));
                }

                @Override
                public void onProgress(Integer currentStatePercent) {
                }
            });
        }
    }
}
