package atw.atw.mazayabonus.base.exception;

/**
 * A failed web call (no connection, or an HTTP error), as presenters receive it in onFail.
 */
public class UiException extends Exception {

    public UiException(String message) {
        super(message);
    }

    /**
     * Keeps the IOException as the cause; its message, which may be null, becomes this message.
     */
    public UiException(String message, Throwable cause) {
        super(message, cause);
    }
}
