package atw.atw.mazayabonus.product_details.model.dto;

/**
 * Outcome of buying a product with points; code 200 means the order was placed.
 */
public class BuyProductPointsResponse {
    /**
     * This is a primitive, so a missing code reads as 0, never 200.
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
