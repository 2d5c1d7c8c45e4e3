/*
 * Holds the five text values (amount, payment nonce, language, API token and package id) that the
 * paying screen hands to the presenter's checkPayment call to have a PayPal or Drop-in payment
 * verified.
 */
package atw.atw.mazayabonus.buy_package.model.dto;

public class CheckPaymentBody {

    /**
     * amount
     * paymentMethodNonce
     * lang
     * api-token
     * package_id
     */
    private String amount;
    private String nonce;
    private String lang;
    private String api_token;
    private String package_id;


    /**
     * All five parameters are Strings, so a swapped pair such as nonce and api_token still
     * compiles. The fragment passes the package amount, the nonce, the Locale language code, the
     * stored API token and String.valueOf(packageId), so package 7 arrives as "7".
     */
    public CheckPaymentBody(String amount, String nonce, String lang, String api_token, String package_id) {
        this.amount = amount;
        this.nonce = nonce;
        this.lang = lang;
        this.api_token = api_token;
        this.package_id = package_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }
}
