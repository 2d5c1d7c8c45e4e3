package atw.atw.mazayabonus.complete_user_data.model.dto;

/**
 * The api/socialRegister request: the social account (id and type, the same keys as the social
 * sign-in's) with the email, password and membership the user added.
 */
public class CompleteDataBody {
    /**
     * Field names are the JSON keys Gson writes, so renaming one changes the request.
     */
    private String id;
    private String type;
    private String password;
    private String name;
    private String membership_id;
    private String lang;
    private String email;
    private String nonce;

    /**
     * Eight String parameters in a fixed order; swapping two still compiles and sends values under
     * the wrong keys.
     */
    public CompleteDataBody(String id, String type, String password, String name, String membership_id,
                            String lang, String email, String nonce) {
        this.id = id;
        this.type = type;
        this.password = password;
        this.name = name;
        this.membership_id = membership_id;
        this.lang = lang;
        this.email = email;
        this.nonce = nonce;
    }

    public String getPassword() {
        return password;
    }

    public String getMembership_id() {
        return membership_id;
    }

    public String getEmail() {
        return email;
    }
}
