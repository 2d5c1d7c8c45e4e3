package atw.atw.mazayabonus.buy_package.model.dto;

/**
 * Outcome of a direct purchase; code is boxed, so it is null when missing.
 */
public class BuyResponse {
    private Integer code;
    private String message;

    /**
     * Check for null before unboxing; a missing code throws when unboxed.
     */
    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
