package atw.atw.mazayabonus.voucher.model.dto;

/**
 * A coupon category in the voucher filter strip; clicked marks the one the list is filtered by.
 */
public class Category {
    private int id;
    private String name;
    /**
     * transient, so Gson skips it: the server never sets it, and it starts false.
     */
    private transient boolean clicked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
