/*
 * Declares the callbacks a reset-password screen receives for email validation errors, a send
 * result, an existing email and failures.
 */
package atw.atw.mazayabonus.reset_password.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.reset_password.model.dto.ResetPassResponse;

public interface ResetPassView extends BaseView {
    void emailError(String error);
    void populateSendEmail(ResetPassResponse resetPassResponse);
    void emailAlreadyExist(String message);
    void sendEmailError(String error);
}
