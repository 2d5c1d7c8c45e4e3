package atw.atw.mazayabonus.login.model.dto;

/**
 * The sign-in answer: on code 200 the account's token, settings and user; otherwise a message.
 */
public class LoginResponse {
    private int code;
    private String message;
    /**
     * Read only on code 200; signIn in LoginFragment stores it together with setting and user.
     */
    private String api_token;
    private Setting setting;
    private User user;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getApi_token() {
        return api_token;
    }

    public Setting getSetting() {
        return setting;
    }

    public User getUser() {
        return user;
    }
}
