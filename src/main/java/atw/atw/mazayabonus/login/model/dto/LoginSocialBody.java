package atw.atw.mazayabonus.login.model.dto;

/**
 * The social sign-in request: the provider's user id, the provider (type), name and email.
 */
public class LoginSocialBody {
    private String id;
    /**
     * Either facebook or twitter, set by LoginFragment when a provider button is pressed.
     */
    private String type;
    private String name;
    private String email;
    private String lang;

    public LoginSocialBody(String id, String type, String name, String email, String lang) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.email = email;
        this.lang = lang;
    }
}
