package atw.atw.mazayabonus.profile.model.dto;

import atw.atw.mazayabonus.login.model.dto.User;

/**
 * Reply of api/profile: code 200 with the signed-in user, 632 for a suspended account.
 */
public class ProfileResponse {
    private int code;
    private String message;
    /**
     * Set only on code 200. On 632 and other codes, read the message instead.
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
