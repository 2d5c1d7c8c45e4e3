/*
 * Declares the presenter contract for a package details screen: fetch one package's details and
 * submit a purchase, each tagged with a request code that is passed to the view.
 */
package atw.atw.mazayabonus.package_details.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.buy_package.model.dto.BuyRequestBody;
import atw.atw.mazayabonus.package_details.ui.views.PackageDetailsView;

public abstract class PackageDetailsPresenter extends BasePresenter<PackageDetailsView> {

    public abstract void getDetails(int requestCode, String lang, String packgId, String country, String apitoken);

    public abstract void buy(int requestCode, BuyRequestBody buyRequestBody);

}
