package atw.atw.mazayabonus.history.model.dto;

/**
 * Reply of api/history/{lang}: code 200 with one page of the coupons the user used under
 * "coupons", otherwise a message.
 */
public class HistoryResponse {
    /**
     * code is 0 when missing. coupons may be null, and hasRows in the presenter checks it before
     * use.
     */
    private int code;
    private String message;
    private Coupons coupons;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Coupons getCoupons() {
        return coupons;
    }
}
