/*
 * Retrofit endpoint that GETs branches with both arguments placed in the path; for example "en"
 * and "AE" give api/branches/en/AE.
 */
package atw.atw.mazayabonus.store_finder_map.model.cloud;

import atw.atw.mazayabonus.store_finder_map.model.StoreFinderResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface StoreFinderCloudServices {

	@GET("api/branches/{lang}/{country}")
	Call<StoreFinderResponse> requestBranches(@Path("lang") String lang,
	                                          @Path("country") String country);
}
