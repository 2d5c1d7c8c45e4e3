/*
 * Has only getters, so its values come from deserializing the sign-in answer; LoginFragment stores
 * the whole object in the preferences after a successful sign-in.
 */
package atw.atw.mazayabonus.login.model.dto;

import atw.atw.mazayabonus.signup.model.dto.Membership;

/**
 * The signed-in member: name, email, points, photo, card code and membership (14 gold, 17
 * platinum).
 */
public class User {
    private String name;
    private String email;
    private int points;
    private String image;
    private String code;
    /**
     * The membership id alone, beside the nested membership object.
     */
    private int membership_id;
    private Membership membership;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public int getPoints() {
        return points;
    }

    public String getImage() {
        return image;
    }

    public String getCode() {
        return code;
    }

    public int getMembership_id() {
        return membership_id;
    }

    public Membership getMembership() {
        return membership;
    }
}
