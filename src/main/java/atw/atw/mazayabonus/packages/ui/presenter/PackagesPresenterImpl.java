/*
 * Loads packages through PackagesBusiness on a background action and routes the parsed
 * PackagesResponse to the attached view. Both entry points follow the same path: show a loading
 * state, run the business call inside performAsyncOperation, hide the loading state in onSuccess
 * or onFail, then pick a view callback from the response code. On failure the view gets a retry
 * listener that calls the same method again with the original arguments, so a retry repeats the
 * exact request.
 */
package atw.atw.mazayabonus.packages.ui.presenter;

import android.util.Log;

import atw.atw.mazayabonus.base.baseListners.Request_fail_dialog_action_listener;
import atw.atw.mazayabonus.base.datamanager.interfaces.AsyncAction;
import atw.atw.mazayabonus.base.datamanager.interfaces.OnRequestCompletedListener;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.packages.business.PackagesBusiness;
import atw.atw.mazayabonus.packages.model.dto.PackagesResponse;
import atw.atw.mazayabonus.packages.ui.view.PackagesView;

public class PackagesPresenterImpl extends PackagesPresenter {

    /**
     * One business instance, reused by every request this presenter makes.
     */
    private PackagesBusiness business=new PackagesBusiness();

    @Override
    public void getPackages(final String languageUrl, final String countryCode, final String page, final String apiToken, final int req_code) {

       // req_code is passed to both showLoading and hideLoading so the view can tell which
       // request's indicator to toggle.
       getView().showLoading(req_code);
       performAsyncOperation(new AsyncAction() {
           @Override
           public Object run() throws UiException {
               return business.getPackages(languageUrl,countryCode,page,apiToken);
           }
       }, new OnRequestCompletedListener() {
           @Override
           public void onSuccess(Object response) {
               getView().hideLoading(req_code);
               PackagesResponse packagesResponse=(PackagesResponse) response;
               // Code 200 with a non-empty list populates the view, 200 with zero packages shows
               // the empty-area state, 632 goes to suspendedUser, and any other code only hides
               // the loading indicator.
               if (packagesResponse.getCode()==200){
                   if (packagesResponse.getPackagesInfo().getPackageArrayList().size()!=0){
                       getView().populatePackages(packagesResponse);
                   }else {
                       getView().showNoPackagesInArea();
                   }
               }
               else if (packagesResponse.getCode()==632){
                   Log.i("xyzzzzzzzzzzz",""+packagesResponse.getCode());
                   getView().suspendedUser(packagesResponse);
               }



           }

           @Override
           public void onFail(Exception ex) {
               getView().hideLoading(req_code);
               getView().handleConnectionError(new Request_fail_dialog_action_listener() {
                   @Override
                   public void positiveAction() {
                       // Retry re-runs the whole call with the captured arguments, so the loading
                       // indicator is shown again.
                       getPackages(languageUrl,countryCode,page,apiToken,req_code);
                   }
               });

           }

           @Override
           public void onProgress(Integer progress) {

           }
       });

    }

    @Override
    public void getMorePackages(final String languageUrl, final String countryCode, final String page, final String apiToken, final int req_code) {

        getView().showLodingMorePackahges();
        performAsyncOperation(new AsyncAction() {
            @Override
            public Object run() throws UiException {
                return business.getPackages(languageUrl,countryCode,page,apiToken);
            }
        }, new OnRequestCompletedListener() {
            @Override
            public void onSuccess(Object response) {

                getView().hideLoadingMorePackages();
                PackagesResponse packagesResponse=(PackagesResponse) response;
                // Unlike the initial load, any code other than 200 here is reported as the end of
                // results through noMorePackages(true), and there is no empty-list check.
                if (packagesResponse.getCode()==200){
                    getView().populateMorePackages(packagesResponse);

                }
                else {
                    getView().noMorePackages(true);
                }


            }

            @Override
            public void onFail(Exception ex) {

                getView().hideLoadingMorePackages();
                getView().handleConnectionError(new Request_fail_dialog_action_listener() {
                    @Override
                    public void positiveAction() {
                        // Retry repeats the same page request with the same arguments.
                        getMorePackages(languageUrl,countryCode,page,apiToken,req_code);
                    }
                });
            }

            @Override
            public void onProgress(Integer progress) {

            }
        });

    }
}
