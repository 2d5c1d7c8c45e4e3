/*
 * Has only getters, so every value comes from deserializing MyCouponResponse's coupon; the expiry
 * stays text and nothing here checks expiry or remaining uses.
 */
package atw.atw.mazayabonus.my_coupon_details.model.dto;

import atw.atw.mazayabonus.coupon_details.model.dto.Address;

import java.util.ArrayList;

/**
 * An owned coupon in full: its redeem code, expiry, vendor and branch addresses, the uses left
 * and the times it was used.
 */
public class MyCoupon {
    private String name;
    private String description;
    private String image;
    private String code;
    private String expire_date;
    /**
     * Branch addresses use the Address type shared with the coupon details screen.
     */
    private ArrayList<Address> branches;
    private String vendor_name;
    private int avaliable_uses;
    private String subcategory;
    private int number;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getCode() {
        return code;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public ArrayList<Address> getBranches() {
        return branches;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public int getAvaliable_uses() {
        return avaliable_uses;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public int getNumber() {
        return number;
    }
}
