package atw.atw.mazayabonus.discounts.model.dto;

/**
 * One discount row: its picture and the discount value text.
 */
public class Discount {
    /**
     * Filled by field name from JSON; a missing key leaves null.
     */
    private String image;
    private String value;

    public String getImage() {
        return image;
    }

    public String getValue() {
        return value;
    }
}
