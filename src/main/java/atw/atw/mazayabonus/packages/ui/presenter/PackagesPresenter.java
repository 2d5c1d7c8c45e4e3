/*
 * Declares the two package-loading operations a presenter for PackagesView must supply: an initial
 * load and a load of more results, each taking language, country, page, token and a request code.
 */
package atw.atw.mazayabonus.packages.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.packages.ui.view.PackagesView;

public abstract class PackagesPresenter extends BasePresenter<PackagesView> {
    public abstract void getPackages(String languageUrl,String countryCode,String page,String apiToken,int req_code);
    public abstract void getMorePackages(String languageUrl,String countryCode,String page,String apiToken,int req_code);


}
