package atw.atw.mazayabonus.buy_package.model.dto;

/**
 * Body of a direct purchase (a free package, or one paid with points).
 */
public class BuyRequestBody {
    /**
     * These field names are the JSON keys Gson writes, so renaming one changes the request.
     */
    private String api_token;
    private String lang;
    private int package_id;

    public BuyRequestBody(String api_token, String lang, int package_id) {
        this.api_token = api_token;
        this.lang = lang;
        this.package_id = package_id;
    }
}
