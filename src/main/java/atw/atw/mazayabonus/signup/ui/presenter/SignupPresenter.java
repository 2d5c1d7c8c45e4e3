/*
 * Declares the signup presenter contract for a SignupView: memberships, signup with or without a
 * photo, and a payment token.
 */
package atw.atw.mazayabonus.signup.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.signup.model.dto.SignupBody;
import atw.atw.mazayabonus.signup.ui.view.SignupView;

import okhttp3.MultipartBody;

public  abstract  class SignupPresenter extends BasePresenter<SignupView> {
    public abstract  void getMemberships(String url,int req_code );
    /**
     * req_code is a caller-chosen tag passed back to the view's loading callbacks.
     */
    public abstract  void getSignup(String email, String name, String password, String confirm_password, String lang, int membership_id,String nonce,MultipartBody.Part photo,int req_code);
    public abstract  void getSignupWithoutPhoto(SignupBody signupBody,int req_code);
    public abstract  void getToken (int req_code);
}
