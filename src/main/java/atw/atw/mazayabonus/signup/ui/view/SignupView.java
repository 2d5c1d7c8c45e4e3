/*
 * Callbacks a signup screen implements so the code driving signup can report back: the signup
 * result or failure, errors for the name, email, password and confirmation fields, a check-email
 * notice, the memberships list and its error, and a payment token or payment error.
 */
package atw.atw.mazayabonus.signup.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.buy_package.model.dto.TokenResponse;
import atw.atw.mazayabonus.signup.model.dto.MembershipsRespone;
import atw.atw.mazayabonus.signup.model.dto.SignupResponse;

public interface SignupView extends BaseView {

  public void populateSignupData(SignupResponse signupResponse);

  public void signupError(String message);

  public void nameError(String message);

  public void emailError(String message);

  public void passowrdError(String message);

  public void confirmPasswordError(String message);

  public void showCheckEmail(String message);

  public void populateMenmbershipsData(MembershipsRespone membershipsData);

  public void showMembershipError(String message);

  public void populateToken(TokenResponse tokenResponse);

  public void showErrorPayment(String errorMessage);
}
