package atw.atw.mazayabonus.coupon_details.model.dto;

import java.util.ArrayList;

/**
 * One coupon of a package, with its vendor and the addresses of the branches that take it.
 */
public class CouponDetails {
    private int id;
    private String name;
    private String description;
    private String image;
    /**
     * Kept as the server's text; it is never parsed as a date.
     */
    private String expire_date;
    private String vendor_name;
    /**
     * Null when the reply has no branches; the activity checks for that.
     */
    private ArrayList<Address> branches;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public ArrayList<Address> getBranches() {
        return branches;
    }
}
