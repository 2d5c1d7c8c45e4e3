/*
 * Loads one page of discounts for the current user and routes the outcome to the attached view.
 * getDiscountsData shows loading, then reads the API token and country code from shared
 * preferences and the language from the device locale. It hands a request body built from these to
 * the business layer through performAsyncOperation. The listener hides loading in both outcomes,
 * then either fills the view or reports that there are no discounts, and on failure offers a retry
 * that repeats the same call with the same page and request code.
 */
package atw.atw.mazayabonus.discounts.ui.presneter;

import android.util.Log;

import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.discounts.business.DiscountsBusiness;
import atw.atw.mazayabonus.discounts.model.dto.DiscountsRequestBody;
import atw.atw.mazayabonus.discounts.model.dto.DiscountsRequestResponse;
import atw.atw.mazayabonus.discounts.ui.view.DiscountsView;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.App;

import java.util.Locale;

public class DiscountsPresenterImpl extends DiscountsPresenter {

    private DiscountsBusiness business = new DiscountsBusiness();
    private SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(App.app);

    @Override
    public void getDiscountsData(final String page, final int reqCode) {

        getView().showLoading(reqCode);

        final String key = sharedPreferenceManager.getApiToken();
        final String lang = Locale.getDefault().getLanguage();
        final String country = sharedPreferenceManager.getCountryCode();
        Log.i("ddddddd",country);

        performAsyncOperation(() -> business.getDiscountsData(new DiscountsRequestBody(country, lang, page, key)),
                new OnRequestCompletedListener() {
            @Override
            public void onProgress(Integer progressValue) {

            }

            @Override
            public void onSuccess(Object o) {
                getView().hideLoading(reqCode);
                // The cast assumes the business call returns a DiscountsRequestResponse.
                DiscountsRequestResponse result = (DiscountsRequestResponse) o;
                // The list is shown only when it is present and non-empty; a null discount block
                // and an empty list both end in onNoDisountsFound.
                if (result.getDiscountData() !=null)
                    if (result.getDiscountData().getDiscountArrayList().size()!=0)
                        getView().populateDiscountsData(result);
                    else
                        getView().onNoDisountsFound();
                else {
                    getView().onNoDisountsFound();
                }

            }

            @Override
            public void onFail(Exception error) {
                getView().hideLoading(reqCode);
                // The retry re-enters getDiscountsData, so loading is shown again and the
                // preferences are read afresh.
                getView().handleConnectionError(() -> getDiscountsData(page,reqCode));
            }
        });
    }

}
