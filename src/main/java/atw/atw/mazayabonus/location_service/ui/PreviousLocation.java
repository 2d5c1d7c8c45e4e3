package atw.atw.mazayabonus.location_service.ui;

/**
 * The last location for which nearby coupons were asked, kept in the preferences.
 */
public class PreviousLocation {
    /**
     * Set only by the constructor, so a stored location never changes after creation.
     */
    private double lat;
    private double lng;

    public PreviousLocation(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
