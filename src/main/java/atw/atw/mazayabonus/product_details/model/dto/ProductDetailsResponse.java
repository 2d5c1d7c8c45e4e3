package atw.atw.mazayabonus.product_details.model.dto;

/**
 * A product of the shop; code 200 means it was found.
 */
public class ProductDetailsResponse {
    /**
     * Compare against 200 before reading product; other codes carry only the message.
     */
    private int code;
    private String message;
    private Product product;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Product getProduct() {
        return product;
    }
}
