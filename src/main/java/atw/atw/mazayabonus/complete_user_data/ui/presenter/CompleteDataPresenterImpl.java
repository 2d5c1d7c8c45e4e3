/*
 * Implements the presenter by passing each business call and a completion listener to
 * performAsyncOperation, then reporting the outcome to the view. Every request shows loading for
 * its reqCode, and every callback hides that loading before it delivers anything. A failure hands
 * the view a retry action that repeats the same call with the same arguments. getCompleteData
 * validates the form locally first and sends nothing until all of its checks pass.
 */
package atw.atw.mazayabonus.complete_user_data.ui.presenter;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.buy_package.business.BuyBusiness;
import atw.atw.mazayabonus.buy_package.model.dto.TokenResponse;
import atw.atw.mazayabonus.complete_user_data.business.CompleteDataBusiness;
import atw.atw.mazayabonus.complete_user_data.model.dto.CompleteDataBody;
import atw.atw.mazayabonus.complete_user_data.model.dto.CompleteDataResponse;
import atw.atw.mazayabonus.complete_user_data.ui.view.CompleteDataView;
import atw.atw.mazayabonus.signup.business.SignupBusiness;
import atw.atw.mazayabonus.signup.model.dto.MembershipsRespone;

public class CompleteDataPresenterImpl extends CompleteDataPresenter{

    /**
     * Each request goes to a different business object. Memberships come from signup, the token
     * from the buy flow, and the submission from complete-data.
     */
    private SignupBusiness business = new SignupBusiness();
    private BuyBusiness buyBusiness = new BuyBusiness();
    private CompleteDataBusiness completeDataBusiness = new CompleteDataBusiness();
    @Override
    public void getMemberships(String url, int reqCode) {

        getView().showLoading(reqCode);
        performAsyncOperation(() -> {
            return business.getMemberships(url);
        }, new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object response) {
                getView().hideLoading(reqCode);
                // A null response only hides loading and leaves the view's data unchanged.
                if(response != null){
                    getView().populateMenmbershipsData((MembershipsRespone) response);
                }
            }

            @Override
            public void onFail(Exception ex) {
                getView().hideLoading(reqCode);
                // The retry lambda captures url and reqCode, so it repeats the identical request,
                // and that request shows loading again.
                getView().handleConnectionError(()->{
                    getMemberships(url,reqCode);
                });
            }

            @Override
            public void onProgress(Integer values) {

            }
        });
    }

    @Override
    public void getToken(int reqCode) {
        getView().showLoading(reqCode);

        performAsyncOperation(()->{
            return buyBusiness.getToken();
        },new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object response) {
                getView().hideLoading(reqCode);
                if(response != null){
                    getView().populateToken((TokenResponse) response);
                }
            }

            @Override
            public void onFail(Exception ex) {
                getView().hideLoading(reqCode);
                getView().handleConnectionError(()->{
                    getToken(reqCode);
                });
            }

            @Override
            public void onProgress(Integer values) {

            }
        });
    }

    @Override
    public void getCompleteData(CompleteDataBody body, int reqCode,String userRepassword) {
        // The checks run in order and stop at the first failure: blank password, length under 8,
        // mismatch, no membership, empty email. Example: with password "abc" and an empty email,
        // "abc" is not blank and its length 3 is below 8, so only the length error shows.
        if (body.getPassword().trim().length() == 0){
            getView().showPasswordError(getView().getRunningActivity().getString(R.string.enter_your_password));
        }else if (body.getPassword().length() < 8){
            getView().showPasswordError(getView().getRunningActivity().getString(R.string.password_at_least_8));

        }else if(!userRepassword.equals(body.getPassword())){
            getView().showRepasswordError(getView().getRunningActivity().getString(R.string.pass_not_matching));

        }else if(body.getMembership_id().equals("-1")){
            getView().showMembershipError(getView().getRunningActivity().getString(R.string.choose_membership));

        }else if(body.getEmail().equals("")){
            getView().showEmailError(getView().getRunningActivity().getString(R.string.enter_email));

        }else{
            getView().showLoading(reqCode);
            performAsyncOperation(()->{
                return completeDataBusiness.getcompleteData(body);
            }, new OnRequestCompletedListener() {
                @Override
                public void onSuccess(Object response) {
                    getView().hideLoading(reqCode);
                    // Success depends on the code field inside the response body, not on the HTTP
                    // layer. Any code other than 200 shows the server's message.
                    CompleteDataResponse completeDataResponse = (CompleteDataResponse) response;
                    if (completeDataResponse.getCode()== 200){
                        getView().populateCompletedData(completeDataResponse);
                    }else {
                        getView().showCompletedDataError(completeDataResponse.getMessage());
                    }
                }

                @Override
                public void onFail(Exception ex) {
                    getView().hideLoading(reqCode);
                    getView().handleConnectionError(()->{
                        // The retry calls getCompleteData again, so validation runs again before
                        // the request is resent.
                        getCompleteData(body,reqCode,userRepassword);
                    });
                }

                @Override
                public void onProgress(Integer values) {

                }
            });
        }
    }
}
