package atw.atw.mazayabonus.signup.model.dto;

/**
 * The JSON sign-up request of api/register (no photo); its field names are the same keys as the
 * multipart form's parts.
 */
public class SignupBody {
    /**
     * Serialized by field name, so these names are the request keys. They must match the multipart
     * form's part names.
     */
    private String email;
    private String name;
    private String password;
    private String confirm_password;
    private String lang;
    private int membership_id;
    /**
     * membership_id and nonce have no getters; they are only sent.
     */
    private String nonce;

    public SignupBody(String email, String name, String password, String confirm_password, String lang,
                      int membership_id, String nonce) {
        this.email = email;
        this.name = name;
        this.password = password;
        this.confirm_password = confirm_password;
        this.lang = lang;
        this.membership_id = membership_id;
        this.nonce = nonce;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getConfirm_password() {
        return confirm_password;
    }
}
