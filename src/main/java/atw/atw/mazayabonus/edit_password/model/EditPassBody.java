package atw.atw.mazayabonus.edit_password.model;

/**
 * Request body of api/newPassword: the token, the current password (password), the new one and
 * the language; the field names are the JSON keys.
 */
public class EditPassBody {
    /**
     * api_token and lang have no getters. They reach the request only through field serialization,
     * so their names must not change.
     */
    private String api_token;
    private String password;
    private String new_password;
    private String lang;

    public EditPassBody(String api_token, String password, String new_password, String lang) {
        this.api_token = api_token;
        this.password = password;
        this.new_password = new_password;
        this.lang = lang;
    }

    public String getPassword() {
        return password;
    }

    public String getNew_password() {
        return new_password;
    }
}
