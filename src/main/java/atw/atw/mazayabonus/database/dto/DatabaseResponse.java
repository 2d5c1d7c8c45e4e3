package atw.atw.mazayabonus.database.dto;

import atw.atw.mazayabonus.database.model.NearbyCouponModel;

/**
 * The result of a local store operation: whether it went through and the stored row (null when
 * the store is empty).
 */
public class DatabaseResponse {

    private boolean added;
    private NearbyCouponModel nearbyCouponModel;

    /**
     * Values are stored as given; a null row is allowed and stays null.
     */
    public DatabaseResponse(boolean added, NearbyCouponModel nearbyCouponModel) {
        this.added = added;
        this.nearbyCouponModel = nearbyCouponModel;
    }

    public boolean isAdded() {
        return added;
    }

    public NearbyCouponModel getNearbyCouponModel() {
        return nearbyCouponModel;
    }
}
