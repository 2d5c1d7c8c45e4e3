package atw.atw.mazayabonus.profile.model.dto;

import atw.atw.mazayabonus.login.model.dto.User;

/**
 * Reply of api/editProfile: code 200 with the saved user (mail_sent when the email changed and a
 * confirmation mail went out), any other code with the message to show.
 */
public class EditProfileResponse {
    private int code;
    private String message;
    /**
     * Only meaningful on code 200. A missing key leaves it false.
     */
    private boolean mail_sent;
    private User user;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isMail_sent() {
        return mail_sent;
    }

    public User getUser() {
        return user;
    }
}
