/*
 * Gson fills id and name from the JSON keys of the same names; only name has a getter.
 */
package atw.atw.mazayabonus.package_details.model.dtos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The vendor that offers a package coupon.
 */
public class Vendor {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
