/*
 * Request body for the points report. It carries the user's API token and a language code, both
 * set in the constructor and exposed through getters and setters.
 */
package atw.atw.mazayabonus.points.model.dto;

public class PointsBody {

    private String api_token;
    private String lang;

    public PointsBody(String api_token, String lang) {
        this.api_token = api_token;
        this.lang = lang;
    }

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
