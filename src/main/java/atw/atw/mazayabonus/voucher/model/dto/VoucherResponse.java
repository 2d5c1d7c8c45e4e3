package atw.atw.mazayabonus.voucher.model.dto;

import atw.atw.mazayabonus.configuration.model.dto.Subcategory;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the user's coupons with the categories and subcategories to filter them by; on a
 * code other than 200 only the message is set.
 */
public class VoucherResponse {
    private int code;
    private String message;
    /**
     * Null on codes other than 200, so check code before reading coupons.
     */
    private Coupons coupons;
    @SerializedName("categories")
    private ArrayList<Category> categoryArrayList;
    @SerializedName("subcategories")
    private ArrayList<Subcategory> subcategoryArrayList;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Coupons getCoupons() {
        return coupons;
    }

    public ArrayList<Category> getCategoryArrayList() {
        return categoryArrayList;
    }

    public ArrayList<Subcategory> getSubcategoryArrayList() {
        return subcategoryArrayList;
    }

    /**
     * A page of coupons and the number of the last page.
     */
    public static class Coupons {
        /**
         * Number of the last page; load further pages only while the current one is below it.
         */
        private int last_page;
        @SerializedName("data")
        private ArrayList<Coupon> couponArrayList;

        public int getLast_page() {
            return last_page;
        }

        public ArrayList<Coupon> getCouponArrayList() {
            return couponArrayList;
        }
    }
}
