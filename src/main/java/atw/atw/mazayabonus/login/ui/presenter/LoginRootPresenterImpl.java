/*
 * Concrete root login presenter that only creates a SignupBusiness when constructed and declares
 * no other behavior.
 */
package atw.atw.mazayabonus.login.ui.presenter;

import atw.atw.mazayabonus.signup.business.SignupBusiness;

public class LoginRootPresenterImpl extends LoginRootPresenter {

 private SignupBusiness business ;

public LoginRootPresenterImpl(){

    business=new SignupBusiness();

}
}
