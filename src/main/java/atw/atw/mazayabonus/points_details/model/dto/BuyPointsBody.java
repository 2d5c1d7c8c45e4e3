package atw.atw.mazayabonus.points_details.model.dto;

/**
 * Request body of api/buyPoints: the points package id, the language, the token and the PayPal
 * nonce that pays for it.
 */
public class BuyPointsBody {
    /**
     * Field names are the wire keys, so renaming one changes the request.
     */
    private String id;
    private String lang;
    private String api_token;
    private String nonce;

    public BuyPointsBody(String id, String lang, String api_token, String nonce) {
        this.id = id;
        this.lang = lang;
        this.api_token = api_token;
        this.nonce = nonce;
    }
}
