/*
 * Request body for the deactivate call, holding an API token and a language value with plain
 * getters and setters.
 */
package atw.atw.mazayabonus.settings.model.dto;

public class SettingBody {

	private String api_token;
	private String lang;

	public SettingBody(String api_token, String lang) {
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
