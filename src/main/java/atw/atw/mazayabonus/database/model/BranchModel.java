package atw.atw.mazayabonus.database.model;

/**
 * The stored copy of a nearby branch, kept as JSON inside NearbyCouponModel.
 */
public class BranchModel {

    /**
     * phone, lat and lng have no getters. They are read only by field-based JSON serialization, so
     * renaming them changes the stored JSON.
     */
    private int id;
    private String address;
    private String phone;
    private String lat;
    private String lng;

    public BranchModel(int id, String address, String phone, String lat, String lng) {
        this.id = id;
        this.address = address;
        this.phone = phone;
        this.lat = lat;
        this.lng = lng;
    }

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }
}
