package atw.atw.mazayabonus.filter_offer_finder.model.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Server reply with the subcategories of one category in the asked language.
 */
public class SubCategoriesResponse {

    /**
     * code is 0 and subcategories is null when the keys are missing; check the list before use.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("subcategories")
    private ArrayList<Subcategory> subcategories;

    public int getCode() {
        return code;
    }

    public ArrayList<Subcategory> getSubcategories() {
        return subcategories;
    }
}
