package atw.atw.mazayabonus.new_password.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.new_password.model.dto.NewPassBody;
import atw.atw.mazayabonus.new_password.ui.view.NewPassView;

/**
 * Contract for setting a new password with the emailed code; req_code is passed back to
 * showLoading and hideLoading unchanged.
 */
public abstract class NewPassPresenter extends BasePresenter<NewPassView> {
    /**
     * Callers pick req_code to tell which request a loading change belongs to.
     */
    public abstract void getNewPass(NewPassBody body, int req_code);
}
