/*
 * Declares the Retrofit GET for one history page. The page string is sent as the page query
 * parameter, for example ?page=2, beside the language path segment and the token header.
 */
package atw.atw.mazayabonus.history.model.cloud;

import atw.atw.mazayabonus.history.model.dto.HistoryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HistoryCloudService {
    @GET("api/history/{lang}")
    Call<HistoryResponse> loadHistoryData(@Path("lang") String lang, @Header("apitoken") String apiToken, @Query("page") String page);
}
