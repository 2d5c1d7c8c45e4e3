/*
 * Runs each card request through performAsyncOperation, with a ProfileBusiness call as the work
 * and an anonymous listener that turns the result into a CardView call. The profile request is the
 * only one that shows loading before its work and branches on several server codes. The
 * nearby-coupon request retries on failure the same way, while the three database operations
 * report only success cases and give the view no call on failure. Each listener casts the untyped
 * response to the expected type, so a business method returning another type throws
 * ClassCastException inside onSuccess.
 */
package atw.atw.mazayabonus.my_card.presenter;

import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.database.dto.DatabaseBody;
import atw.atw.mazayabonus.database.dto.DatabaseResponse;
import atw.atw.mazayabonus.profile.business.ProfileBusiness;
import atw.atw.mazayabonus.profile.model.dto.NearbyCouponBody;
import atw.atw.mazayabonus.profile.model.dto.NearbyCouponResponse;
import atw.atw.mazayabonus.profile.model.dto.ProfileBody;
import atw.atw.mazayabonus.profile.model.dto.ProfileResponse;
import atw.atw.mazayabonus.signup.business.SignupBusiness;

public class CardPresenterImpl extends CardPresenter {
    private SignupBusiness signupBusiness;
    /**
     * Backs every operation in this presenter.
     */
    private ProfileBusiness business;

    public CardPresenterImpl() {
        business = new ProfileBusiness();
        signupBusiness = new SignupBusiness();
    }

    @Override
    public void getCardInfo(ProfileBody profileBody, int reqCode) {
        // Loading is shown before the work starts and hidden first in both onSuccess and onFail,
        // so every outcome clears it.
        getView().showLoading(reqCode);
        performAsyncOperation(() -> business.getProfile(profileBody),
                new OnRequestCompletedListener() {
                    @Override
                    public void onSuccess(Object response) {
                        getView().hideLoading(reqCode);
                        // For example, code 632 goes to suspendedUser, which shows the suspension
                        // dialog, and a code such as 401 sends the response message to showError.
                        ProfileResponse profileResponse = (ProfileResponse) response;
                        // 200: success, 632: suspended user, any other code: the server's message
                        if (profileResponse.getCode() == 200) {
                            getView().populateCardView(profileResponse);
                        } else if (profileResponse.getCode() == 632) {
                            getView().suspendedUser(profileResponse);
                        } else {
                            getView().showError(profileResponse.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception exception) {
                        getView().hideLoading(reqCode);
                        // The retry action calls getCardInfo again with the same body and code,
                        // which shows loading again before resending.
                        getView().handleConnectionError(() -> {
                            getCardInfo(profileBody, reqCode);
                        });
                    }

                    @Override
                    public void onProgress(Integer progress) {

                    }
                });
    }

    @Override
    public void getNearbyCoupons(NearbyCouponBody nearbyCouponBody, int reqCode) {
        performAsyncOperation(() -> business.getNearbyCoupons(nearbyCouponBody),
                new OnRequestCompletedListener() {
                    @Override
                    public void onSuccess(Object response) {
                        // Any code other than 200 ends with no view call beyond hideLoading.
                        getView().hideLoading(reqCode);
                        NearbyCouponResponse nearbyCouponResponse = (NearbyCouponResponse) response;
                        if (nearbyCouponResponse.getCode() == 200) {
                            getView().populateNearbyCoupons(nearbyCouponResponse);

                        }
                    }

                    @Override
                    public void onFail(Exception exception) {
                        // Failures offer the retry dialog, which repeats the same request.
                        getView().handleConnectionError(() -> {
                            getNearbyCoupons(nearbyCouponBody, reqCode);
                        });
                    }

                    @Override
                    public void onProgress(Integer progress) {

                    }
                });

    }

    @Override
    public void saveCouponToDatabase(DatabaseBody databaseBody) {
        performAsyncOperation(() -> business.addToDatabase(databaseBody),
                new OnRequestCompletedListener() {
                    @Override
                    public void onSuccess(Object response) {
                        DatabaseResponse databaseResponse = (DatabaseResponse) response;
                        // A response with isAdded false is dropped with no view call, and so is
                        // any failure reported to onFail.
                        if (databaseResponse.isAdded()) {
                            getView().saveCouponModel(databaseResponse);
                        }
                    }

                    @Override
                    public void onFail(Exception exception) {
                        exception.getMessage();
                    }

                    @Override
                    public void onProgress(Integer progress) {

                    }
                });
    }

    @Override
    public void getCouponFromDatabase() {
        performAsyncOperation(() -> business.getCouponFromDatabase(),
                new OnRequestCompletedListener() {
                    @Override
                    public void onSuccess(Object response) {
                        DatabaseResponse databaseResponse = (DatabaseResponse) response;
                        // A null coupon model is the empty-database signal, and
                        // databaseIsEmpty(true) is the only way that case reaches the view.
                        if (databaseResponse.getNearbyCouponModel() != null) {
                            getView().getCouponModelFromDatabase(databaseResponse);
                        } else {
                            getView().databaseIsEmpty(true);
                        }
                    }

                    @Override
                    public void onFail(Exception exception) {
                        exception.getMessage();
                    }

                    @Override
                    public void onProgress(Integer progress) {

                    }
                });
    }

    @Override
    public void udpateDatabase(DatabaseBody databaseBody) {
        performAsyncOperation(() -> business.updateDatabase(databaseBody),
                new OnRequestCompletedListener() {
                    @Override
                    public void onSuccess(Object response) {
                        DatabaseResponse databaseResponse = (DatabaseResponse) response;
                        // The update uses the isAdded flag as its success test, the same way
                        // saveCouponToDatabase does.
                        if (databaseResponse.isAdded()) {
                            getView().updateDatabase(databaseResponse);
                        }
                    }

                    @Override
                    public void onFail(Exception exception) {
                        exception.getMessage();
                    }

                    @Override
                    public void onProgress(Integer progress) {

                    }
                });
    }

}
