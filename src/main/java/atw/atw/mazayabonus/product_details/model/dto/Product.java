/*
 * Carries one product read back inside a ProductDetailsResponse: name, image address, description
 * and a whole-number point price, exposed only through getters.
 */
package atw.atw.mazayabonus.product_details.model.dto;

/**
 * A product with its cost in points.
 */
public class Product {
    private String name;
    private String image;
    private String description;
    private int points_cost;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public int getPoints_cost() {
        return points_cost;
    }
}
