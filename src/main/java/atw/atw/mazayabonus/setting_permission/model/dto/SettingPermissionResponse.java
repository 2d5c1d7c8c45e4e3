package atw.atw.mazayabonus.setting_permission.model.dto;

/**
 * Reply of api/user/setting: a code (200 when both choices were saved) and the message to show
 * otherwise.
 */
public class SettingPermissionResponse {
    private int code;
    /**
     * Only worth showing when code is not 200.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
