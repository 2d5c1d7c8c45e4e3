package atw.atw.mazayabonus.filter_offer_finder.model.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A coupon category; the spinner shows it through toString, which is its name.
 */
public class Category {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    /**
     * The spinner shows whatever this returns, so changing it changes the visible label.
     */
    @Override
    public String toString() {
        return name;
    }
}
