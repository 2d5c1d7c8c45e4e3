/*
 * Gson maps each JSON key named in @SerializedName onto its field, and @Expose includes the field
 * when Gson is set to read only exposed fields.
 */
package atw.atw.mazayabonus.package_details.model.dtos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One coupon of a package, as its card in the package's coupon strip shows it.
 */
public class Coupons {

    /**
     * A boxed Integer, so it is null when the key is absent.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("vendor")
    @Expose
    private Vendor vendor;
    @SerializedName("subcategory")
    @Expose
    private Subcategory subcategory;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public Vendor getVendor() {
        return vendor;
    }
}
