package atw.atw.mazayabonus.coupon_details.model.dto;

/**
 * A package coupon's details; code 200 means the coupon was found.
 */
public class CouponDetailsResponse {
    private int code;
    private String message;
    /**
     * Expected to be present when code is 200.
     */
    private CouponDetails coupon;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public CouponDetails getCoupon() {
        return coupon;
    }
}
