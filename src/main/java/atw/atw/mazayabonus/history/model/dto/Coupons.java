package atw.atw.mazayabonus.history.model.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the usage history, in the server's paginator form: the rows under "data" and the
 * number of the last page.
 */
public class Coupons {
    /**
     * Null when "data" is missing. Pages are numbered as the server counts them, and last_page is
     * 0 when absent.
     */
    @SerializedName("data")
    private ArrayList<Data> couponeList;
    private int current_page;
    private int last_page;

    public ArrayList<Data> getCouponeList() {
        return couponeList;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }
}
