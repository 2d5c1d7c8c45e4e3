package atw.atw.mazayabonus.database.model;

/**
 * The stored copy of a nearby coupon, kept as JSON inside NearbyCouponModel.
 */
public class CouponModel {

    /**
     * vendor, lat and lng have no getters. They reach the stored JSON only through field names, so
     * a rename changes what is stored.
     */
    private int id;
    private String name;
    private String vendor;
    private String lat;
    private String lng;

    public CouponModel(int id, String name, String vendor, String lat, String lng) {
        this.id = id;
        this.name = name;
        this.vendor = vendor;
        this.lat = lat;
        this.lng = lng;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
