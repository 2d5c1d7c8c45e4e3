package atw.atw.mazayabonus.configuration.model.dto;

/**
 * A coupon subcategory: a notification subscription row on the configuration screen and a filter
 * in the voucher strip, where click marks the selected one.
 */
public class Subcategory {
    private int id;
    private String name;
    private boolean subscription;
    /**
     * transient keeps Gson from reading or writing it, so selection stays on the device and starts
     * false.
     */
    private transient boolean click;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
