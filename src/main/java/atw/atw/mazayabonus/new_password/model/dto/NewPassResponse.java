package atw.atw.mazayabonus.new_password.model.dto;

/**
 * The api/changePassword answer: on code 200 the account's token; otherwise the server's message.
 */
public class NewPassResponse {
    private int code;
    private String message;
    /**
     * Only meaningful with code 200; check the code before reading it.
     */
    private String api_token;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getApi_token() {
        return api_token;
    }
}
