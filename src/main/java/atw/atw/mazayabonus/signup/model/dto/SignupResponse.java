package atw.atw.mazayabonus.signup.model.dto;

/**
 * The api/register answer: on code 200 whether a verification mail went out and, when it did not,
 * the new account's token; on 201 the server's message.
 */
public class SignupResponse {
    private int code;
    private String message;
    private boolean mail_sent;
    /**
     * Only set on code 200 with mail_sent false; read it only then.
     */
    private String api_token;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isMail_sent() {
        return mail_sent;
    }

    public String getApi_token() {
        return api_token;
    }
}
