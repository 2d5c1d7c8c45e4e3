package atw.atw.mazayabonus.reset_password.model.dto;

/**
 * The api/sendMail request: the email to send a reset code to, and the device language.
 */
public class ResetPassBody {
    private String email;
    /**
     * Written into the request but has no getter; only email is read locally.
     */
    private String lang;

    public ResetPassBody(String email, String lang) {
        this.email = email;
        this.lang = lang;
    }

    public String getEmail() {
        return email;
    }
}
