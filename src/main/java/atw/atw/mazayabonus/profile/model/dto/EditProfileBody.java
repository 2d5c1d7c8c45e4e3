/*
 * Carries the fields of a profile edit request: user details, chosen membership, language, API
 * token and nonce. ProfilePresenterImpl reads the getters to validate the input and then passes
 * the whole object on unchanged.
 */
package atw.atw.mazayabonus.profile.model.dto;

public class EditProfileBody {
    private String name;
    private String email;
    private String password;
    private String lang;
    /**
     * Read and written through getMembershipId and setMembershipId, whose names differ from the
     * field's.
     */
    private int membership_id;
    private String api_token;
    private String nonce;

    /**
     * Arguments come in the order name, email, password, membership_id, lang, api_token, nonce,
     * which is not the field order; the last three are all strings, so mixing them up still
     * compiles.
     */
    public EditProfileBody(String name, String email , String password , int membership_id , String lang , String api_token , String nonce){
        this.name=name;
        this.email=email;
        this.password = password;
        this.lang=lang;
        this.membership_id=membership_id;
        this.api_token=api_token;
        this.nonce=nonce;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getMembershipId() {
        return membership_id;
    }

    public void setMembershipId(int membership_id) {
        this.membership_id = membership_id;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
}
