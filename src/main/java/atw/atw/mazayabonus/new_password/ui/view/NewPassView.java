package atw.atw.mazayabonus.new_password.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.new_password.model.dto.NewPassResponse;

/**
 * Screen contract for entering the reset code and the new password: one error per field, the
 * server's refusal, and the result.
 */
public interface NewPassView extends BaseView {
    /**
     * Called only for a reply with code 200.
     */
    void populateNewPassword(NewPassResponse response);

    void codeError(String message);

    void newPasswordError(String message);

    void renewPasswordError(String message);

    /**
     * Receives the server's own message for any reply code other than 200.
     */
    void responseError(String message);
}
