package atw.atw.mazayabonus.edit_password.model;

/**
 * Reply of api/newPassword: code 200 when the password was changed, otherwise the message to show.
 */
public class EditPassResponse {
    /**
     * Stays 0 when the reply has no code, which counts as not changed.
     */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
