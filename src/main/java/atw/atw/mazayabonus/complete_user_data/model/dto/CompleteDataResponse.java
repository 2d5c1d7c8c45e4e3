package atw.atw.mazayabonus.complete_user_data.model.dto;

import atw.atw.mazayabonus.login.model.dto.Setting;
import atw.atw.mazayabonus.login.model.dto.User;

/**
 * The api/socialRegister answer: on code 200 the new account's token, settings and user; otherwise
 * a message.
 */
public class CompleteDataResponse {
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
