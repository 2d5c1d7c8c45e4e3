/*
 * Runs the delete-account request for the settings screen. It shows loading, then passes
 * performAsyncOperation a lambda that sends the saved API token and the device language through
 * SettingBusiness. The reply is routed to SettingView. Loading is hidden on both success and
 * failure, and a connection failure hands the view a retry that repeats the whole request.
 */
package atw.atw.mazayabonus.settings.ui.presenter;

import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.settings.business.SettingBusiness;
import atw.atw.mazayabonus.settings.model.dto.SettingBody;
import atw.atw.mazayabonus.settings.model.dto.SettingResponse;
import atw.atw.mazayabonus.settings.ui.view.SettingView;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.App;

import java.net.HttpURLConnection;
import java.util.Locale;

public class SettingPresenterImpl extends SettingPresenter {

    private SettingBusiness business = new SettingBusiness();
    private SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(App.app);

    @Override
    public void getDeletMyAccount(int requestCode) {

        getView().showLoading(requestCode);

        // The token and language are read only when the lambda runs, so a retry picks up current
        // values; for example, an English default locale sends "en".
        performAsyncOperation(
                () -> business.getDeleteMyAccount(new SettingBody(sharedPreferenceManager.getApiToken(), Locale.getDefault().getLanguage())),
                new OnRequestCompletedListener() {

                    @Override
                    public void onSuccess(Object result) {

                        getView().hideLoading(requestCode);
                        // A null result only hides the loading; neither the success nor the error
                        // callback on the view is called.
                        if (result == null) {
                            return;
                        }

                        SettingResponse response = (SettingResponse) result;

                        // Only code 200 counts as a deleted account; any other code, for example
                        // 401, passes the server's message to the error callback.
                        if (response.getCode() == HttpURLConnection.HTTP_OK /*200*/) {

                            getView().onSuccessDeletedAccount(response.getMessage());
                        } else {

                            getView().onErrorDeletedAccount(response.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                        getView().hideLoading(requestCode);
                        getView().handleConnectionError(() -> getDeletMyAccount(requestCode));
                    }

                    @Override
                    public void onProgress(Integer progress) {

                    }
                }
        );

    }

}
