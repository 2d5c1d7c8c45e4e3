package atw.atw.mazayabonus.points_details.model.dto;

/**
 * Request body of api/pointCoupon: the points package id, the language and the token, under these
 * field names.
 */
public class PointsDetailsBody {
    /**
     * The fields exist only to be serialized. There are no getters.
     */
    private String id;
    private String lang;
    private String api_token;

    public PointsDetailsBody(String id, String lang, String api_token) {
        this.id = id;
        this.lang = lang;
        this.api_token = api_token;
    }
}
