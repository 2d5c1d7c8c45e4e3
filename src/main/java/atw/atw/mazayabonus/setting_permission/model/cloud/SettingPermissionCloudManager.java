/*
 * Performs the permission-setting network call: it gets an implementation of
 * SettingPermissionCloudService from the inherited create, then passes the resulting call to
 * performWebCall, which returns the SettingPermissionResponse or throws UiException.
 */
package atw.atw.mazayabonus.setting_permission.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.setting_permission.model.dto.SettingPermissionBody;
import atw.atw.mazayabonus.setting_permission.model.dto.SettingPermissionResponse;

public class SettingPermissionCloudManager extends BaseCloudDataManager {
    public SettingPermissionResponse getPermissionRequest(SettingPermissionBody settingPermissionBody) throws UiException {
        return performWebCall(create(SettingPermissionCloudService.class).requestPermission(settingPermissionBody));
    }
}
