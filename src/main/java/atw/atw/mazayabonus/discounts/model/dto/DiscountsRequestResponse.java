package atw.atw.mazayabonus.discounts.model.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The discounts answer: the discounts loaded so far and the number of the last page; null data
 * or an empty list means there are none.
 */
public class DiscountsRequestResponse {
    @SerializedName("discounts")
    private DiscountData discountData;

    public DiscountData getDiscountData() {
        return discountData;
    }

    /**
     * The discount list and the number of the last page.
     */
    public static class DiscountData {
        /**
         * Named as the JSON key; it stays 0 when the key is missing.
         */
        private int last_page;
        /**
         * Null when the reply has no "data" key, so callers must check before they iterate.
         */
        @SerializedName("data")
        private ArrayList<Discount> discountArrayList;

        public int getLast_page() {
            return last_page;
        }

        public ArrayList<Discount> getDiscountArrayList() {
            return discountArrayList;
        }
    }
}
