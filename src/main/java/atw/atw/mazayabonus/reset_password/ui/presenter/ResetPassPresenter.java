/*
 * Presenter contract for reset password; the view calls getSendEmail, and the req_code it passes
 * comes back in the loading callbacks.
 */
package atw.atw.mazayabonus.reset_password.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.reset_password.model.dto.ResetPassBody;
import atw.atw.mazayabonus.reset_password.ui.view.ResetPassView;

public abstract class ResetPassPresenter extends BasePresenter<ResetPassView> {
    public abstract void getSendEmail(ResetPassBody resetPassBody, int req_code);
}
