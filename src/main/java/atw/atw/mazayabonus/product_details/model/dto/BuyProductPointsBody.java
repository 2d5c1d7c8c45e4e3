package atw.atw.mazayabonus.product_details.model.dto;

/**
 * Body of a product bought with points, with the address it is delivered to.
 */
public class BuyProductPointsBody {
    private String id;
    private String lang;
    private String api_token;
    /**
     * Sent under the key address, and delivery goes wherever it says.
     */
    private String address;

    public BuyProductPointsBody(String id, String lang, String api_token, String address) {
        this.id = id;
        this.lang = lang;
        this.api_token = api_token;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
