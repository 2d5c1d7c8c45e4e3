/*
 * Passes package-detail requests straight to the cloud data manager and adds no logic of its own.
 * Failures surface as UiException from that layer.
 */
package atw.atw.mazayabonus.package_details.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.package_details.model.cloud.PackageDetailsCloudDataManger;
import atw.atw.mazayabonus.package_details.model.cloud.PackageDetailsResponse;

public class PackageDetailsBusiness {
    private PackageDetailsCloudDataManger cloudDataManger = new PackageDetailsCloudDataManger();

    public PackageDetailsResponse getDetails(String lang, String id, String country,String token) throws UiException {
        return cloudDataManger.getDetails(lang,id,country,token);
    }
}
