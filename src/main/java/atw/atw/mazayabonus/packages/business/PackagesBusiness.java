/*
 * Passes a packages request straight to the cloud data manager and adds no logic of its own, so a
 * UiException from the web call reaches the caller unchanged.
 */
package atw.atw.mazayabonus.packages.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.packages.model.cloud.PackagesCloudDataManager;
import atw.atw.mazayabonus.packages.model.dto.PackagesResponse;

public class PackagesBusiness {
    private PackagesCloudDataManager cloudDataManager = new PackagesCloudDataManager();

    public PackagesResponse getPackages(String lang, String country, String page, String apitoken) throws UiException {
        return cloudDataManager.getPackages(lang, country, page, apitoken);
    }
}
