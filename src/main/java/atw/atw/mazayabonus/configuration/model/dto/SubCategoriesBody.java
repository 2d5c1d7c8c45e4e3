/*
 * Mutable holder for a language value and an API token, set through the constructor and then read
 * or replaced through one getter and one setter each.
 */
package atw.atw.mazayabonus.configuration.model.dto;

public class SubCategoriesBody {

    public SubCategoriesBody(String lang, String api_token) {
        this.lang = lang;
        this.api_token = api_token;
    }

    private String lang;
    private String api_token;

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
}
