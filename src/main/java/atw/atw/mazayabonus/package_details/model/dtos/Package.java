/*
 * Gson-mapped package details from the server. Boxed fields stay null when their key is absent,
 * while the primitive booleans default to false.
 */
package atw.atw.mazayabonus.package_details.model.dtos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A package as the details screen shows it, with the caller's own state: whether it is free for
 * them, whether they own it and how many points they have.
 */
public class Package {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Null when absent, so callers must check it before unboxing to an int.
     */
    @SerializedName("points_cost")
    @Expose
    private Integer pointsCost;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("area")
    @Expose
    private String area;
    /**
     * A primitive, so a missing key reads as false.
     */
    @SerializedName("free")
    @Expose
    private boolean free;
    /**
     * Also a primitive; a missing key reads as false.
     */
    @SerializedName("buy_if_free")
    @Expose
    private boolean buyIfFree;
    /**
     * A boxed Boolean: a missing key gives null, and unboxing that null throws
     * NullPointerException.
     */
    @SerializedName("own_it")
    @Expose
    private Boolean ownIt;
    /**
     * The caller's points balance. It is null when absent, like pointsCost.
     */
    @SerializedName("my_points")
    @Expose
    private Integer myPoints;
    /**
     * Starts as null and stays null when the reply has no coupons key, so callers must check
     * before iterating.
     */
    @SerializedName("coupons")
    @Expose
    private List<Coupons> coupons = null;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public Integer getPointsCost() {
        return pointsCost;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getArea() {
        return area;
    }

    public boolean isFree() {
        return free;
    }

    public boolean isBuyIfFree() {
        return buyIfFree;
    }

    public Boolean getOwnIt() {
        return ownIt;
    }

    public Integer getMyPoints() {
        return myPoints;
    }

    public List<Coupons> getCoupons() {
        return coupons;
    }
}
