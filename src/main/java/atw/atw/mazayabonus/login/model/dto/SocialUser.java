/*
 * Mutable holder filled through its setters; LoginFragment reads its id, name and email to build
 * the social sign-in request and, later, the complete-data screen.
 */
package atw.atw.mazayabonus.login.model.dto;

/**
 * A user as a social sign-in provider reports them.
 */
public class SocialUser {
    private String id;
    private String email;
    private String nameUser;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNameUser() {
        return nameUser;
    }

    public void setNameUser(String nameUser) {
        this.nameUser = nameUser;
    }
}
