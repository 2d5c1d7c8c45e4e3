/*
 * Fetches branches by creating the StoreFinderCloudServices client through the inherited create
 * and handing the resulting Retrofit call to performWebCall, whose response or UiException passes
 * straight back.
 */
package atw.atw.mazayabonus.store_finder_map.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.store_finder_map.model.StoreFinderResponse;

import retrofit2.Call;

public class StoreFinderCloudDataManger extends BaseCloudDataManager {
	public StoreFinderResponse getBranches(String lang, String country_code) throws
			UiException {
		Call<StoreFinderResponse> storefinderRequest = create(StoreFinderCloudServices.class)
				.requestBranches(lang, country_code);
		return performWebCall(storefinderRequest);
	}
}
