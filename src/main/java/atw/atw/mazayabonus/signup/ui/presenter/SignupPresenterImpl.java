/*
 * Checks signup form input and, when it passes, runs signup, membership-list and payment-token
 * requests through performAsyncOperation, sending each outcome to the attached SignupView. Every
 * request first shows loading for its req_code and hides it in both the success and the failure
 * callback. The checks stop at the first failure and report one error through the matching view
 * method, and no request is made then. On failure the view gets a retry action that calls the same
 * method with the same arguments, so for the signup calls the checks run again.
 */
package atw.atw.mazayabonus.signup.ui.presenter;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.buy_package.business.BuyBusiness;
import atw.atw.mazayabonus.buy_package.model.dto.TokenResponse;
import atw.atw.mazayabonus.signup.business.SignupBusiness;
import atw.atw.mazayabonus.signup.model.dto.MembershipsRespone;
import atw.atw.mazayabonus.signup.model.dto.SignupBody;
import atw.atw.mazayabonus.signup.model.dto.SignupResponse;
import atw.atw.mazayabonus.signup.ui.view.SignupView;

import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignupPresenterImpl extends SignupPresenter{
    /**
     * Runs the signup and memberships requests; token requests go through buyBusiness instead.
     */
    private SignupBusiness business = new SignupBusiness();
    private String emailPatternString = "[a-zA-Z0-9._-]+@[a-zA-Z0-9._-]+\\.+[a-zA-Z]+";
    private BuyBusiness buyBusiness;
    public  SignupPresenterImpl(){
        buyBusiness = new BuyBusiness();
    }

    /**
     * The order of checks decides which single error shows: email empty, email format, name,
     * password empty, confirm empty, mismatch, length, digits only. With "1234567" typed in both
     * password fields the first failing check is the length check.
     */
    @Override
    public void getSignup(String email, String name, String password, String confirm_password, String lang, int membership_id, String nonce, MultipartBody.Part photo, int req_code) {
        if (email.length() == 0) { //email
            getView().emailError(getView().getRunningActivity().getString(R.string.please_enter_your_email));
        } else if (!email.matches(emailPatternString)) {
            getView().emailError(getView().getRunningActivity().getString(R.string.invalid_email));
        } else if (name.length() == 0) {//name
            getView().nameError(getView().getRunningActivity().getString(R.string.please_enter_your_name));
        } else if (password.length() == 0) { //password
            getView().passowrdError(getView().getRunningActivity().getString(R.string.please_enter_your_pass));
        } else if (confirm_password.length() == 0) {//confirmpassword
            getView().confirmPasswordError(getView().getRunningActivity().getString(R.string.please_reenter_pass));
        } else if (!confirm_password.equals(password)) {
            getView().confirmPasswordError(getView().getRunningActivity().getString(R.string.pass_not_matching));
        }else if(password.length()<8){
            getView().passowrdError(getView().getRunningActivity().getString(R.string.pass_at_least));
        }else if (password.matches("[0-9]+")) {
            getView().passowrdError(getView().getRunningActivity().getString(R.string.pass_charachter_andnumbers));
        }else  if (photo==null) {//profilePhoto
            // no profile photo: nothing is sent
        }else{
            // Checked only once a photo is present; a missing nonce is reported before a missing
            // membership.
            if(nonce==null){
                getView().showErrorPayment(getView().getRunningActivity().getString(R.string.error_in_payment));
            }
            else if(membership_id==-1) {//membership
                getView().showMembershipError(getView().getRunningActivity().getString(R.string.choose_your_membership));
            }
            else{
                // Paired with hideLoading in both callbacks below, using the same req_code.
                getView().showLoading(req_code);
                RequestBody emailBody =  RequestBody.create(MediaType.parse("text/plain"), email);
                RequestBody nameBody =  RequestBody.create(MediaType.parse("text/plain"), name);
                RequestBody passwordBody =  RequestBody.create(MediaType.parse("text/plain"), password);
                RequestBody confirmPasswordBody =  RequestBody.create(MediaType.parse("text/plain"), confirm_password);
                RequestBody languageBody =  RequestBody.create(MediaType.parse("text/plain"), Locale.getDefault().getLanguage());
                // Each value goes as a text/plain multipart part; membership_id 3 becomes the text
                // "3".
                RequestBody membershipBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(membership_id));
                RequestBody nonceBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(nonce));



                // The lambda holds the request work and the listener receives its result or
                // exception.
                performAsyncOperation(
                        () -> business.getSignup(emailBody,nameBody,passwordBody,confirmPasswordBody,languageBody,membershipBody,nonceBody,photo),
                        new OnRequestCompletedListener() {
                            @Override
                            public void onSuccess(Object result) {
                                getView().hideLoading(req_code);
                                SignupResponse response = (SignupResponse) result;
                                // Code 200 means accepted: if a mail was sent the user is told to
                                // check email, otherwise the response data goes to the view. Code
                                // 201 shows the server message. Any other code only hides loading.
                                if(response.getCode()==200) {
                                    if (response.isMail_sent()) {
                                        getView().showCheckEmail(getView().getRunningActivity().getString(R.string.check_your_email));
                                    } else {
                                        getView().populateSignupData(response);
                                    }

                                }else if(response.getCode()==201){
                                    getView().signupError(response.getMessage());
                                }

                            }

                            @Override
                            public void onFail(Exception e) {
                                getView().hideLoading(req_code);
                                // The retry re-enters getSignup with the original arguments,
                                // reusing the same photo part.
                                getView().handleConnectionError(() -> {
                                    getSignup( email, name, password, confirm_password, lang, membership_id, nonce, photo,req_code);
                                });

                            }

                            @Override
                            public void onProgress(Integer i) {

                            }
                        });
            }
        }

    }

    @Override
    public void getSignupWithoutPhoto(SignupBody body, int req_code) {
        // Runs the same text checks as getSignup, in the same order, on the body's getters; there
        // is no photo, nonce or membership step here.
        if (body.getEmail().length() == 0) { //email
            getView().emailError(getView().getRunningActivity().getString(R.string.please_enter_your_email));
        } else if (!body.getEmail().matches(emailPatternString)) {
            getView().emailError(getView().getRunningActivity().getString(R.string.invalid_email));
        } else if (body.getName().length() == 0) {//name
            getView().nameError(getView().getRunningActivity().getString(R.string.please_enter_your_name));
        } else if (body.getPassword().length() == 0) { //password
            getView().passowrdError(getView().getRunningActivity().getString(R.string.please_enter_your_pass));
        } else if (body.getConfirm_password().length() == 0) {//confirmpassword
            getView().confirmPasswordError(getView().getRunningActivity().getString(R.string.please_reenter_pass));
        } else if (!body.getConfirm_password().equals(body.getPassword())) {
            getView().confirmPasswordError(getView().getRunningActivity().getString(R.string.pass_not_matching));
        }
        else if (body.getPassword().length()<8) {
            getView().passowrdError(getView().getRunningActivity().getString(R.string.pass_at_least));
        }
        else if (body.getPassword().matches("[0-9]+")) {
            getView().passowrdError(getView().getRunningActivity().getString(R.string.pass_charachter_andnumbers));
        }
       else{
          getView().showLoading(req_code);
          // The whole SignupBody is passed on as one object rather than split into parts.
          performAsyncOperation(
                  () -> business.getSignupWithoutPhoto(body),
                  new OnRequestCompletedListener() {
                      @Override
                      public void onSuccess(Object result) {
                          getView().hideLoading(req_code);
                          SignupResponse response = (SignupResponse) result;
                          if(response.getCode()==200) {
                              if (response.isMail_sent()) {
                                  getView().showCheckEmail(getView().getRunningActivity().getString(R.string.check_your_email));
                              } else {
                                  getView().populateSignupData(response);
                              }

                          }else if(response.getCode()==201){
                              getView().signupError(response.getMessage());
                          }
                      }

                      @Override
                      public void onFail(Exception e) {
                          getView().hideLoading(req_code);
                          // The retry runs the checks again on the same body object.
                          getView().handleConnectionError(() -> {
                              getSignupWithoutPhoto(body,req_code);
                          });

                      }

                      @Override
                      public void onProgress(Integer i) {

                      }
                  });
      }
    }

    @Override
    public void getToken(int req_code) {
        getView().showLoading(req_code);
        // The token request goes through BuyBusiness, not SignupBusiness.
        performAsyncOperation(
                () -> buyBusiness.getToken(),
                new OnRequestCompletedListener() {
                    @Override
                    public void onSuccess(Object result) {
                        getView().hideLoading(req_code);
                        // A null result only hides loading and nothing is populated.
                        if(result !=null){
                            getView().populateToken((TokenResponse)result);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        getView().hideLoading(req_code);
                        getView().handleConnectionError(() -> {
                            getToken(req_code);
                        });
                    }

                    @Override
                    public void onProgress(Integer i) {

                    }
                });
    }
    /**
     * url, which ends in the language, is forwarded as given, unlike getSignup, which reads the
     * device locale.
     */
    @Override
    public void getMemberships(String url,int req_code ){
        getView().showLoading(req_code);
        performAsyncOperation(
                ()->business.getMemberships(url),
                new OnRequestCompletedListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // As with the token, a null response leaves the view without data after
                        // loading is hidden.
                        getView().hideLoading(req_code);
                        if(result !=null)
                        getView().populateMenmbershipsData((MembershipsRespone) result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        getView().hideLoading(req_code);
                        // Retrying reuses the same url, so the language it ends in stays the same.
                        getView().handleConnectionError(() -> {
                            getMemberships(url,req_code);
                        });

                    }

                    @Override
                    public void onProgress(Integer i) {

                    }
                }
        );

    }



}
