package atw.atw.mazayabonus.configuration.model.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Every subcategory with the user's subscription flag, and the name of the user's membership
 * (the screen caps "Gold Membership" at 5 subscriptions).
 */
public class SubCategoriesResponse {
    private int code;
    private String message;
    /**
     * The JSON key subcategories fills this differently named field; it is null if the reply omits
     * the key.
     */
    @SerializedName("subcategories")
    private ArrayList<Subcategory> subcategoryArrayList;
    private String membership;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Subcategory> getSubcategoryArrayList() {
        return subcategoryArrayList;
    }

    public String getMembership() {
        return membership;
    }
}
