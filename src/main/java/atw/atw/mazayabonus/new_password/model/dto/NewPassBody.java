/*
 * Request body for the password change, holding the reset code, the new password, its repeat and a
 * language code.
 */
package atw.atw.mazayabonus.new_password.model.dto;

public class NewPassBody {
    private String password;
    private String code;
    private String repassword;
    private String lang;

    /**
     * Arguments come code first, then password, repeat and language, which differs from the field
     * order; the password and lang accessors use the names NewPassword and Language.
     */
    public NewPassBody(String code, String password,String repass, String lang) {
        this.code = code;
        this.password = password;
        this.repassword = repass;
        this.lang = lang;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNewPassword() {
        return password;
    }

    public void setNewPassword(String newPassword) {
        this.password = newPassword;
    }

    public String getLanguage() {
        return lang;
    }

    public void setLanguage(String language) {
        this.lang = language;
    }

    public String getRepassword() {
        return repassword;
    }

    public void setRepassword(String repasswod) {
        this.repassword = repasswod;
    }
}
