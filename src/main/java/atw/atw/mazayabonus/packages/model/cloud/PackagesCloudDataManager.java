/*
 * Fetches a packages page by building the Retrofit service through the inherited create and
 * handing its Call to performWebCall, which returns the parsed PackagesResponse or throws
 * UiException.
 */
package atw.atw.mazayabonus.packages.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.packages.model.dto.PackagesResponse;

public class PackagesCloudDataManager extends BaseCloudDataManager {
    public PackagesResponse getPackages(String lang, String country, String page, String apitoken) throws UiException {
        return performWebCall(create(PackagesCLoudService.class).loadPackagesData(lang, country, page, apitoken));
    }
}
