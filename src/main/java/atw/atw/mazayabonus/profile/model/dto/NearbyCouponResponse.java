/*
 * Holds a nearby-items reply with a numeric code and two CouponAndBranch lists, which are filled
 * from the JSON keys "coupons" and "branches".
 */
package atw.atw.mazayabonus.profile.model.dto;

import atw.atw.mazayabonus.coupons_map.ui.dto.CouponAndBranch;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NearbyCouponResponse {
    private int code;
    /**
     * When Gson fills this object, a reply that omits either key leaves that list null rather than
     * empty, so callers must check before iterating.
     */
    @SerializedName("coupons")
    private ArrayList<CouponAndBranch> nearbyCoupons;
    @SerializedName("branches")
    private ArrayList<CouponAndBranch> nearbyBranches;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ArrayList<CouponAndBranch> getNearbyCoupons() {
        return nearbyCoupons;
    }

    public void setNearbyCoupons(ArrayList<CouponAndBranch> nearbyCoupons) {
        this.nearbyCoupons = nearbyCoupons;
    }

    public ArrayList<CouponAndBranch> getNearbyBranches() {
        return nearbyBranches;
    }

    public void setNearbyBranches(ArrayList<CouponAndBranch> nearbyBranches) {
        this.nearbyBranches = nearbyBranches;
    }
}
