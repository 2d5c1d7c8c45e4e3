package atw.atw.mazayabonus.packages.model.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the shop: its items under "data" and the number of the last page.
 */
public class Packages {
    /**
     * Matched by field name, so the key is last_page. A missing key reads as 0.
     */
    private int last_page;
    @SerializedName("data")
    private ArrayList<Package> packageArrayList;

    public int getLast_page() {
        return last_page;
    }

    public ArrayList<Package> getPackageArrayList() {
        return packageArrayList;
    }
}
