/*
 * Declares the password-change contract for the edit-password screen: one abstract request method,
 * bound to an EditPasswordView through BasePresenter.
 */
package atw.atw.mazayabonus.edit_password.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.edit_password.model.EditPassBody;
import atw.atw.mazayabonus.edit_password.ui.view.EditPasswordView;

public abstract class EditPasswordPresenter extends BasePresenter<EditPasswordView> {
    public abstract void egtEditPassword(EditPassBody editPassBody, int req_code, String confirmPass);
}
