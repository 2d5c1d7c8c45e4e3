/*
 * Loads categories and sub-categories for the filter screen through FilterBusiness and reports
 * back to the attached FilterView. Each request shows loading under its request code and runs the
 * business call through the inherited performAsyncOperation. Loading is hidden again on either
 * outcome. Only a response with code 200 reaches the view's populate methods. A failure offers a
 * retry that reruns the same request with the same arguments. Both methods call getView() before
 * starting the request and again inside every callback.
 */
package atw.atw.mazayabonus.filter_offer_finder.ui.presenter;

import atw.atw.mazayabonus.base.baseListners.Request_fail_dialog_action_listener;
import atw.atw.mazayabonus.base.datamanager.interfaces.AsyncAction;
import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.filter_offer_finder.business.FilterBusiness;
import atw.atw.mazayabonus.filter_offer_finder.model.dto.CategoriesResponse;
import atw.atw.mazayabonus.filter_offer_finder.model.dto.SubCategoriesResponse;
import atw.atw.mazayabonus.filter_offer_finder.ui.view.FilterView;

public class FilterPresenterImpl extends FilterPresenter {
    /**
     * Created once, in the constructor, and shared by both request methods.
     */
    private FilterBusiness business;

public FilterPresenterImpl() {
    business=new FilterBusiness();

}

    @Override
    public void getCategories(final String language, final  int req_code) {
        getView().showLoading(req_code);
        performAsyncOperation(new AsyncAction() {
            @Override
            public Object run() throws UiException {
                // Whatever this returns is what onSuccess receives as o, so it must be a
                // CategoriesResponse for the cast there to hold.
                return business.getCategories(language);
            }
        }, new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object o) {
                getView().hideLoading(req_code);
                CategoriesResponse response = (CategoriesResponse) o;
                // Any other code ends the request quietly: loading is already hidden, and the view
                // gets neither data nor an error.
                if (response.getCode()==200) {
                    getView().populateCategories(response);
                }

            }

            @Override
            public void onFail(Exception e) {
                getView().hideLoading(req_code);
                // The retry calls getCategories again with the captured language and req_code. The
                // loading indicator therefore shows again, and a new error dialog can appear if it
                // fails once more.
                getView().handleConnectionError(new Request_fail_dialog_action_listener() {
                    @Override
                    public void positiveAction() {
                        getCategories(language,req_code);
                    }
                });

            }

            @Override
            public void onProgress(Integer integer) {

            }
        });
    }

    @Override
    public void getSubCategories(final String language, final String cat_id, final int req_code) {
        getView().showLoading(req_code);
        performAsyncOperation(new AsyncAction() {
            @Override
            public Object run() throws UiException {
                // Same contract as the categories call: the returned object must be a
                // SubCategoriesResponse for the cast in onSuccess.
                return business.getSubCategories(language,cat_id);
            }
        }, new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object o) {
                getView().hideLoading(req_code);
                SubCategoriesResponse response = (SubCategoriesResponse) o;
                // Same 200 gate as for categories. cat_id only shapes the request and is not
                // checked against the response.
                if (response.getCode()==200) {
                    getView().populateSubCategories(response);
                }
            }

            @Override
            public void onFail(Exception e) {
                getView().hideLoading(req_code);
                getView().handleConnectionError(new Request_fail_dialog_action_listener() {
                    @Override
                    public void positiveAction() {
                        getSubCategories(language,cat_id,req_code);
                    }
                });
            }

            @Override
            public void onProgress(Integer integer) {

            }
        });
    }
}
