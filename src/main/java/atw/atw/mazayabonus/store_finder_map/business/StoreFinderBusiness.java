/*
 * Passes a branch request for a language and country code to the cloud data manager it owns, and
 * returns that response or lets UiException propagate.
 */
package atw.atw.mazayabonus.store_finder_map.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.store_finder_map.model.StoreFinderResponse;
import atw.atw.mazayabonus.store_finder_map.model.cloud.StoreFinderCloudDataManger;

public class StoreFinderBusiness {
	StoreFinderCloudDataManger cloudDataManger = new StoreFinderCloudDataManger();

	public StoreFinderResponse getBranches(String lang, String country_code) throws
			UiException {
		return cloudDataManger.getBranches(lang, country_code);
	}
}
