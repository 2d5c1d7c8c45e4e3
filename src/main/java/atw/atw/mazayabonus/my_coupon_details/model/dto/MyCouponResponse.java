package atw.atw.mazayabonus.my_coupon_details.model.dto;

/**
 * The answer for one owned coupon: on code 200 the coupon, otherwise the message to show.
 */
public class MyCouponResponse {
    private int code;
    private String message;
    /**
     * Only meaningful with code 200; other codes may leave it null.
     */
    private MyCoupon coupon;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public MyCoupon getCoupon() {
        return coupon;
    }
}
