/*
 * Abstract presenter for the root login screen, bound to a LoginRootView, adding no methods of its
 * own.
 */
package atw.atw.mazayabonus.login.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.login.ui.view.LoginRootView;

public abstract class LoginRootPresenter extends BasePresenter<LoginRootView> {



}
