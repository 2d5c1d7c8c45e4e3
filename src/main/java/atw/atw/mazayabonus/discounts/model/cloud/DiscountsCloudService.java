/*
 * Describes the discounts endpoint for Retrofit: language "en" and page "2" give a GET on
 * api/discounts/en?page=2, with the token sent in the apitoken header.
 */
package atw.atw.mazayabonus.discounts.model.cloud;

import atw.atw.mazayabonus.discounts.model.dto.DiscountsRequestResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DiscountsCloudService {

    @GET("api/discounts/{lang}")
    Call<DiscountsRequestResponse> loadDiscountsData(@Path("lang")String lang, @Query("page") String page, @Header("apitoken") String apiToken);
}
