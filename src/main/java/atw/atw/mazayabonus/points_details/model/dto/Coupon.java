package atw.atw.mazayabonus.points_details.model.dto;

/**
 * A points package as sold in the shop: its name, description, image URL and price in USD.
 */
public class Coupon {
    private String name;
    private String description;
    private String image;
    /**
     * Kept as text exactly as sent, so parse it before any arithmetic.
     */
    private String price;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }
}
