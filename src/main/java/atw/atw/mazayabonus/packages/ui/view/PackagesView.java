/*
 * Callbacks the packages presenter drives: initial results, the empty-area and suspended-user
 * outcomes, and a separate loading indicator and result path for loading more pages.
 */
package atw.atw.mazayabonus.packages.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.packages.model.dto.PackagesResponse;

public interface PackagesView extends BaseView {
    void populatePackages(PackagesResponse packagesResponse);
    void showLodingMorePackahges();
    void noMorePackages(boolean val);
    void showNoPackagesInArea();
    void suspendedUser(PackagesResponse packagesResponse);
    void hideLoadingMorePackages();
    void populateMorePackages(PackagesResponse response);
}
