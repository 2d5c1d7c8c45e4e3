package atw.atw.mazayabonus.configuration.model.dto;

/**
 * The answer to saving subscriptions: a code and the message shown to the user.
 */
public class SubscribeResponse {
    /**
     * Only 200 counts as success; any other code sends the message to onErrorSubscripes.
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
