/*
 * Lists the callbacks the complete-data presenter drives: errors for single form fields, delivery
 * of memberships, the token and the submission result, and a path for showing a server message.
 * Loading and connection-error handling are inherited from BaseView.
 */
package atw.atw.mazayabonus.complete_user_data.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.buy_package.model.dto.TokenResponse;
import atw.atw.mazayabonus.complete_user_data.model.dto.CompleteDataResponse;
import atw.atw.mazayabonus.signup.model.dto.MembershipsRespone;

public interface CompleteDataView extends BaseView {

    void showPasswordError(String message);
    void showRepasswordError(String message);
    void showMembershipError(String message);
    void showEmailError(String message);
    void populateMenmbershipsData(MembershipsRespone response);
    void showErrorPayment(String message);
    void populateToken(TokenResponse response);
    void populateCompletedData(CompleteDataResponse response);
    void showCompletedDataError(String message);
}
