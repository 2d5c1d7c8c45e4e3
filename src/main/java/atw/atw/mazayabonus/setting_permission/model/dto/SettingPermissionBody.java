/*
 * Request body for the permission call, carrying the user's API token, a language code and the
 * Setting flags; the presenter fills it from shared preferences and the default locale.
 */
package atw.atw.mazayabonus.setting_permission.model.dto;

public class SettingPermissionBody {
    /**
     * The underscore name stays as it is, since a serializer that maps fields by name would send
     * it under this exact key.
     */
    private String api_token;
    private String lang;
    private Setting setting;

    public SettingPermissionBody(String api_token, String lang, Setting setting) {
        this.api_token = api_token;
        this.lang = lang;
        this.setting = setting;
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

    public Setting getSetting() {
        return setting;
    }

    public void setSetting(Setting setting) {
        this.setting = setting;
    }
}
