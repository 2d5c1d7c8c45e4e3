/*
 * Bundles what a product details request sends: product id, device language code, API token and
 * country code. The fragment sets them once through the constructor, and no setter exists to
 * change them.
 */
package atw.atw.mazayabonus.product_details.model.dto;

/**
 * Body of the product details request.
 */
public class ProductDetailsBody {
    private String id;
    private String lang;
    private String api_token;
    private String country;

    public ProductDetailsBody(String id, String lang, String api_token, String country) {
        this.id = id;
        this.lang = lang;
        this.api_token = api_token;
        this.country = country;
    }

    public String getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public String getApi_token() {
        return api_token;
    }

    public String getCountry() {
        return country;
    }
}
