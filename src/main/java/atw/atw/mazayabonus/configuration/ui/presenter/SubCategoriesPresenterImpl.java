/*
 * Each request shows loading under the caller's request code and runs the business call on a
 * worker thread. It then hides loading under the same code before acting on the reply.
 */
package atw.atw.mazayabonus.configuration.ui.presenter;

import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.configuration.business.SubCategoriesBusiness;
import atw.atw.mazayabonus.configuration.model.dto.SubCategoriesBody;
import atw.atw.mazayabonus.configuration.model.dto.SubCategoriesResponse;
import atw.atw.mazayabonus.configuration.model.dto.SubscribeBody;
import atw.atw.mazayabonus.configuration.model.dto.SubscribeResponse;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.App;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Sends the subcategory and subscribe requests with the stored token and the device language;
 * code 200 fills the screen, any other code shows the server message, and a failed call offers a
 * retry.
 */
public class SubCategoriesPresenterImpl extends SubCategoriesPresenter {

    /**
     * Each presenter makes its own business object and preference reader, and the token is read
     * from preferences for every request.
     */
    private SubCategoriesBusiness business = new SubCategoriesBusiness();
    private SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(App.app);

    @Override
    public void getSubcategories(final int reqCode) {
        getView().showLoading(reqCode);
        // The lambda runs on the worker thread, so the language and token are read when the
        // request is sent, including on each retry.
        performAsyncOperation(() -> business.getSubcategories(new SubCategoriesBody(Locale.getDefault().getLanguage(),
                sharedPreferenceManager.getApiToken())), new OnRequestCompletedListener<SubCategoriesResponse>() {
            @Override
            public void onSuccess(SubCategoriesResponse result) {
                // Hidden before the branch so the spinner clears for both outcomes; the view is
                // non-null here because delivery is skipped after a detach.
                getView().hideLoading(reqCode);
                // Only 200 counts as success: a reply with code 404, for example, goes to
                // showSubcategoriesError with the server's message.
                if (result.getCode() == 200) {
                    getView().populateSubcategories(result.getSubcategoryArrayList(), result.getMembership());
                } else {
                    getView().showSubcategoriesError(result.getMessage());
                }
            }

            @Override
            public void onFail(Exception exception) {
                getView().hideLoading(reqCode);
                // Retry calls this method again with the same request code, so loading is shown
                // and the request is resent.
                getView().handleConnectionError(() -> getSubcategories(reqCode));
            }

            // performAsyncOperation never reports progress, so this stays empty.
            @Override
            public void onProgress(Integer progress) {

            }
        });
    }

    @Override
    public void getSubscripes(final int reqCode, final ArrayList<String> ids) {
        getView().showLoading(reqCode);
        // ids is captured here, so a retry resends the same list.
        performAsyncOperation(() -> business.getSubscribes(new SubscribeBody(Locale.getDefault().getLanguage(),
                sharedPreferenceManager.getApiToken(), ids)), new OnRequestCompletedListener<SubscribeResponse>() {
            @Override
            public void onSuccess(SubscribeResponse result) {
                getView().hideLoading(reqCode);
                if (result.getCode() == 200) {
                    getView().onSuccessSubscripes(result.getMessage());
                } else {
                    getView().onErrorSubscripes(result.getMessage());
                }
            }

            @Override
            public void onFail(Exception exception) {
                getView().hideLoading(reqCode);
                getView().handleConnectionError(() -> getSubscripes(reqCode, ids));
            }

            @Override
            public void onProgress(Integer progress) {

            }
        });
    }
}
