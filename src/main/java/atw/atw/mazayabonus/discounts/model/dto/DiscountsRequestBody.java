package atw.atw.mazayabonus.discounts.model.dto;

/**
 * The arguments of a discounts request; only language, page and token go on the wire.
 */
public class DiscountsRequestBody {
    /**
     * country has no getter, so it never reaches the request. page is a string such as "2" and is
     * passed on as it is.
     */
    private String country;
    private String language;
    private String page;
    private String apiToken;

    public DiscountsRequestBody(String country, String language, String page, String apiToken) {
        this.country = country;
        this.language = language;
        this.page = page;
        this.apiToken = apiToken;
    }

    public String getLanguage() {
        return language;
    }

    public String getPage() {
        return page;
    }

    public String getApiToken() {
        return apiToken;
    }
}
