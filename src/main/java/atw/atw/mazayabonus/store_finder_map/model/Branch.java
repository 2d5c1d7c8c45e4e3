/*
 * Holds one branch as Gson reads it from a store finder reply. Each SerializedName ties a field to
 * its JSON key, which lets a Java name such as vendorImg differ from a key like vendor_img.
 */
package atw.atw.mazayabonus.store_finder_map.model;

import com.google.gson.annotations.SerializedName;

/**
 * One vendor branch of the store finder: its position, vendor, address, phone and hours.
 */
public class Branch {

    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;
    @SerializedName("vendor")
    private String vendor;
    @SerializedName("vendor_img")
    private String vendorImg;
    @SerializedName("address")
    private String address;
    @SerializedName("phone")
    private String phone;
    /**
     * Opening and closing times are kept as the server's strings; nothing here parses them.
     */
    @SerializedName("opened_at")
    private String openedAt;
    @SerializedName("closed_at")
    private String closedAt;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getVendor() {
        return vendor;
    }

    public String getVendorImg() {
        return vendorImg;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getOpenedAt() {
        return openedAt;
    }

    public String getClosedAt() {
        return closedAt;
    }
}
