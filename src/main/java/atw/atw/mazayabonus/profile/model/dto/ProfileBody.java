/*
 * Request body pairing the API token with a language code; Gson writes language under the key
 * "lang", while api_token keeps its field name.
 */
package atw.atw.mazayabonus.profile.model.dto;

import com.google.gson.annotations.SerializedName;

public class ProfileBody {

    private String api_token;
    @SerializedName("lang")
    private String language;

    public ProfileBody(String api_token, String language) {
        this.api_token = api_token;
        this.language = language;
    }

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
