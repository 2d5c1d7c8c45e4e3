package atw.atw.mazayabonus.buy_package.model.dto;

/**
 * Outcome of an online payment check: 200 paid, 201 rejected with a message.
 */
public class CheckPaymentResponse {
    /**
     * Primitive, so a missing code reads as 0, which is neither 200 nor 201.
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
