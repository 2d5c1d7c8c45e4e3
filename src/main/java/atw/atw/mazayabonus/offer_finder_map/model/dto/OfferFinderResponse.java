package atw.atw.mazayabonus.offer_finder_map.model.dto;

import atw.atw.mazayabonus.store_finder_map.model.Branch;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Server reply with the branches offering coupons of a subcategory near a point; the message
 * explains a code other than 200.
 */
public class OfferFinderResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("branches")
    private ArrayList<Branch> branches;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Branch> getBranches() {
        return branches;
    }
}
