/*
 * Abstract presenter bound to SettingView that declares one account-deletion request keyed by a
 * request code.
 */
package atw.atw.mazayabonus.settings.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.settings.ui.view.SettingView;

public abstract class SettingPresenter extends BasePresenter<SettingView> {

    public abstract void getDeletMyAccount( int requestCode);
}
