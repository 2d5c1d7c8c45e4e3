package atw.atw.mazayabonus.buy_package.model.dto;

/**
 * The payment client token that the Braintree fragment is created with.
 */
public class TokenResponse {
    /**
     * Null when the JSON has no token key, as Gson leaves the field unset.
     */
    private String token;

    public String getToken() {
        return token;
    }
}
