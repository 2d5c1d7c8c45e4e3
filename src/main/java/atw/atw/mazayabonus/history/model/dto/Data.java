package atw.atw.mazayabonus.history.model.dto;

/**
 * One used coupon: its name, the vendor it was used at, its image and when it was used.
 */
public class Data {
    /**
     * id has no getter. used_at is shown as it comes, with no reformatting.
     */
    private int id;
    private String name;
    private String vendor;
    /**
     * May be null; the adapter then starts no image load.
     */
    private String image;
    private String used_at;

    public String getName() {
        return name;
    }

    public String getVendor() {
        return vendor;
    }

    public String getImage() {
        return image;
    }

    public String getUsed_at() {
        return used_at;
    }
}
