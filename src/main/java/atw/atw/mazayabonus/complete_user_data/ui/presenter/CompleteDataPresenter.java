/*
 * Declares the presenter contract for the complete-user-data screen, tied to a CompleteDataView:
 * load memberships, fetch a token, and validate then submit the completed data. Each call is
 * tagged with a request code.
 */
package atw.atw.mazayabonus.complete_user_data.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.complete_user_data.model.dto.CompleteDataBody;
import atw.atw.mazayabonus.complete_user_data.ui.view.CompleteDataView;

public abstract class CompleteDataPresenter extends BasePresenter<CompleteDataView>{
    public abstract void getMemberships(String url, int reqCode);
    public abstract void getToken(int reqCode);
    public abstract void getCompleteData(CompleteDataBody body, int reqCode,String userRepassword);
}
