package atw.atw.mazayabonus.filter_offer_finder.model.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Server reply with the coupon categories in the asked language.
 */
public class CategoriesResponse {

    /**
     * code is 0 and categories is null when the keys are missing; check the list before use.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("categories")
    private ArrayList<Category> categories;

    public int getCode() {
        return code;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }
}
