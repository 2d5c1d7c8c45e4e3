/*
 * Thin layer between the permission presenter and the network: getSettingPermission hands the
 * request body straight to the cloud manager and returns its response, letting any UiException
 * reach the caller.
 */
package atw.atw.mazayabonus.setting_permission.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.setting_permission.model.cloud.SettingPermissionCloudManager;
import atw.atw.mazayabonus.setting_permission.model.dto.SettingPermissionBody;
import atw.atw.mazayabonus.setting_permission.model.dto.SettingPermissionResponse;

public class SettingPermissionBusiness {
    /**
     * Each business object creates and keeps its own cloud manager when it is built.
     */
    private SettingPermissionCloudManager cloudManager=new SettingPermissionCloudManager();

    public SettingPermissionResponse getSettingPermission(SettingPermissionBody settingPermissionBody) throws UiException {
        return cloudManager.getPermissionRequest(settingPermissionBody);
    }
}
