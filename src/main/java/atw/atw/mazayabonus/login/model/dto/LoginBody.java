/*
 * Posted whole as the api/login body; lang carries the device language and has no getter, reaching
 * the server through the serialized body.
 */
package atw.atw.mazayabonus.login.model.dto;

/**
 * The sign-in request: the user's email and password.
 */
public class LoginBody {
    private String email;
    private String password;
    private String lang;

    public LoginBody(String email, String password, String lang) {
        this.email = email;
        this.password = password;
        this.lang = lang;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
