/*
 * Callbacks that report success, or an error message, for a setting-permission operation on top of
 * BaseView.
 */
package atw.atw.mazayabonus.setting_permission.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;

public interface SettingPermissionView extends BaseView {

	void onSuccesSettingPermission();

	void showSettingPermissionError(String messagError);
}
