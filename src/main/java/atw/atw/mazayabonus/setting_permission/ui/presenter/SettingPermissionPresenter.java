/*
 * Abstract presenter for the permission screen, requiring one operation that sends the country and
 * tracking flags along with a request code.
 */
package atw.atw.mazayabonus.setting_permission.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.setting_permission.ui.view.SettingPermissionView;

abstract public class SettingPermissionPresenter extends BasePresenter<SettingPermissionView> {
    abstract public void sendPermissionAcceptable(int country,int tracking,int reqCode);
}
