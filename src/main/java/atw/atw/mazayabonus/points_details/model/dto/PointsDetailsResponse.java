package atw.atw.mazayabonus.points_details.model.dto;

/**
 * Reply of api/pointCoupon: code 200 with the points package under "coupon", otherwise a message.
 */
public class PointsDetailsResponse {
    private int code;
    private String message;
    /**
     * May be absent unless the code is 200, so check getCode first.
     */
    private Coupon coupon;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Coupon getCoupon() {
        return coupon;
    }
}
