package atw.atw.mazayabonus.profile.model.dto;

/**
 * Request body asking for the coupons and branches near a point; lat and lng are decimal strings.
 */
public class NearbyCouponBody {

    /**
     * No getters: these fields exist only to be serialized as the request body.
     */
    private String lat;
    private String lng;
    private String lang;

    public NearbyCouponBody(String lat, String lng, String lang) {
        this.lat = lat;
        this.lng = lng;
        this.lang = lang;
    }
}
