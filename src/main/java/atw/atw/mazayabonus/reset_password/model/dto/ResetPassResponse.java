package atw.atw.mazayabonus.reset_password.model.dto;

/**
 * The api/sendMail answer: 200 sent, 300 a code was already sent, anything else refused, with the
 * server's message.
 */
public class ResetPassResponse {
    /**
     * Code 300 is not a failure: a reset code was already sent.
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
