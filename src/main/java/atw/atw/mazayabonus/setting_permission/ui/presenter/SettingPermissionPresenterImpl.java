/*
 * Sends the permission flags to the server off the main thread and routes the result back to
 * SettingPermissionView: success, a server-side refusal message, or a connection error with a
 * retry.
 */
package atw.atw.mazayabonus.setting_permission.ui.presenter;

import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.setting_permission.business.SettingPermissionBusiness;
import atw.atw.mazayabonus.setting_permission.model.dto.Setting;
import atw.atw.mazayabonus.setting_permission.model.dto.SettingPermissionBody;
import atw.atw.mazayabonus.setting_permission.model.dto.SettingPermissionResponse;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.App;

import java.util.Locale;

public class SettingPermissionPresenterImpl extends SettingPermissionPresenter {

    private SettingPermissionBusiness business=new SettingPermissionBusiness();
    private SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(App.app);
    @Override
    public void sendPermissionAcceptable(final int location, final int tracking, final int reqCode) {
        // Loading is shown before the background call starts and is hidden again in both onSuccess
        // and onFail.
        getView().showLoading(reqCode);
        // The body is built inside the background task, so the API token and language are read at
        // send time; the first argument becomes Setting's location value and the second its
        // tracking value.
        performAsyncOperation(() -> business.getSettingPermission(
                new SettingPermissionBody(sharedPreferenceManager.getApiToken(), Locale.getDefault().getLanguage(),new Setting(location,tracking)))
        , new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object object) {
                getView().hideLoading(reqCode);
                SettingPermissionResponse settingPermissionResponse = (SettingPermissionResponse) object;
                // A reply that arrives can still be a refusal: only code 200 counts as success,
                // and any other code shows the server's message instead.
                if (settingPermissionResponse.getCode() == 200) {
                    getView().onSuccesSettingPermission();
                }else {
                    getView().showSettingPermissionError(settingPermissionResponse.getMessage());
                }
            }

            @Override
            public void onFail(Exception e) {
                getView().hideLoading(reqCode);
                // On failure the view receives a retry action that repeats this call with the same
                // three arguments, which shows loading again.
                getView()
                        .handleConnectionError(()
                                ->sendPermissionAcceptable(location,tracking,reqCode));
            }

            @Override
            public void onProgress(Integer object) {

            }
        });
    }
}
