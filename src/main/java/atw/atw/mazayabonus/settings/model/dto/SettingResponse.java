package atw.atw.mazayabonus.settings.model.dto;

/**
 * Reply of api/user/deactivate: a code (200 when the account was deactivated) and the message to
 * show.
 */
public class SettingResponse {
    private int code;
    /**
     * Shown to the user whether or not the deactivation succeeded.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
