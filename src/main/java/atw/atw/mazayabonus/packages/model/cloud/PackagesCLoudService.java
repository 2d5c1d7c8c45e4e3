/*
 * Retrofit definition of the packages listing call: lang and country fill the path, page is a
 * query parameter and apitoken a header, so en, eg and 2 request api/packages/en/eg?page=2.
 */
package atw.atw.mazayabonus.packages.model.cloud;

import atw.atw.mazayabonus.packages.model.dto.PackagesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PackagesCLoudService {
    @GET("api/packages/{lang}/{country}")
    Call<PackagesResponse> loadPackagesData(@Path("lang") String lang, @Path("country") String country, @Query("page") String page, @Header("apitoken") String apitoken);
}
