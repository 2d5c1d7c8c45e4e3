package atw.atw.mazayabonus.offer_finder_map.model.cloud;

import atw.atw.mazayabonus.offer_finder_map.model.dto.OfferFinderResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit endpoint for the offer finder; every value is a path segment.
 */
public interface OfferFinderCloudService {

    /**
     * lat and lng "0" mean no point was chosen.
     */
    @GET("api/offerFinder/{lang}/{subcategory_id}/{lat}/{lng}")
    Call<OfferFinderResponse> requestBranchesMap(@Path("lang") String lang,
                                                 @Path("subcategory_id") String subcategory_id,
                                                 @Path("lat") String lat,
                                                 @Path("lng") String lng);
}
