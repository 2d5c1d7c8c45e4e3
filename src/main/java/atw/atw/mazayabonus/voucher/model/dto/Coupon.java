package atw.atw.mazayabonus.voucher.model.dto;

/**
 * A coupon the user owns, as listed in the voucher grid.
 */
public class Coupon {
    /**
     * Filled from the reply by field name. No setters, so these are read-only here.
     */
    private int id;
    private String name;
    private String description;
    private String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
