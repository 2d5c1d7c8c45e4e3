/*
 * Callbacks the presenter calls with a successful details response or a successful purchase
 * response; the loading and error methods are inherited from BaseView.
 */
package atw.atw.mazayabonus.package_details.ui.views;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.buy_package.model.dto.BuyResponse;
import atw.atw.mazayabonus.package_details.model.cloud.PackageDetailsResponse;

public interface PackageDetailsView extends BaseView {
    void populateDetails(PackageDetailsResponse response);

    void populateBuy(BuyResponse buyResponse);
}
