package atw.atw.mazayabonus.login.model.dto;

/**
 * The social sign-in answer: 501 when the account must still be completed; on code 200 the account's token, settings and user; otherwise a message.
 */
public class LoginSocialResponse {
    private int code;
    private String message;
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
