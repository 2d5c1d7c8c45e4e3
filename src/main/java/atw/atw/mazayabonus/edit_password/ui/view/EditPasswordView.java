/*
 * Lists the callbacks the edit-password presenter drives: per-field check errors, a server error
 * message and the successful response, on top of BaseView's loading and connection handling.
 */
package atw.atw.mazayabonus.edit_password.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.edit_password.model.EditPassResponse;

public interface EditPasswordView extends BaseView {

    void oldPasswordError(String s);

    void newPasswordError(String s);

    void confirmNewPasswordError(String s);

    void editPasswordError(String message);

    void populateEditPassword(EditPassResponse response);

    void passowrdError(String s);

}
