package atw.atw.mazayabonus.profile.model.dto;

import atw.atw.mazayabonus.login.model.dto.User;

/**
 * Reply of api/user/editImage: code 200 with the user holding the new image URL.
 */
public class UploadImageResponse {
    private int code;
    private String message;
    /**
     * Read user only on code 200; otherwise the message explains the failure.
     */
    private User user;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public User getUser() {
        return user;
    }
}
