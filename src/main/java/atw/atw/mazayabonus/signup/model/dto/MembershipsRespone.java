/*
 * Holds the membership list that Gson reads from the JSON field "memberships";
 * SignupFragment.populateMenmbershipsData appends it to the signup spinner's list.
 */
package atw.atw.mazayabonus.signup.model.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MembershipsRespone {

    @SerializedName("memberships")
    private ArrayList<Membership> membershipArrayList;

    public ArrayList<Membership> getMembershipArrayList() {
        return membershipArrayList;
    }

    public void setMembershipArrayList(ArrayList<Membership> membershipArrayList) {
        this.membershipArrayList = membershipArrayList;
    }
}
