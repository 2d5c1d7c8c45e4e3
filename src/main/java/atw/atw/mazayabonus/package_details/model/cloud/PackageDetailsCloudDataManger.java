/*
 * Fetches package details by building a PackageDetailsCloudServices instance with the inherited
 * create. Its call then runs through the inherited performWebCall, which may throw UiException.
 */
package atw.atw.mazayabonus.package_details.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;

public class PackageDetailsCloudDataManger extends BaseCloudDataManager {
    public PackageDetailsResponse getDetails(String lang, String id, String country,String token) throws UiException {
        return performWebCall(create(PackageDetailsCloudServices.class)
                .requestPackageDetails(lang,id,country,token));
    }
}
