package atw.atw.mazayabonus.packages.model.dto;

/**
 * One shop card; type 1 is a package, 2 a product and 3 a points package.
 */
public class Package {
    private int id;
    private String name;
    private String image;
    /**
     * Field names must match the JSON keys. A missing type reads as 0, which is none of the three
     * kinds.
     */
    private int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }
}
