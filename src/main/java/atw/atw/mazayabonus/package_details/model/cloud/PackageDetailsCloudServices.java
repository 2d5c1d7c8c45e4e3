/*
 * Retrofit definition of the package details GET endpoint: language, id and country fill the URL
 * path segments, and the token is sent in the apitoken header.
 */
package atw.atw.mazayabonus.package_details.model.cloud;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface PackageDetailsCloudServices {
    @GET("api/package/{lang}/{id}/{country}")
    Call<PackageDetailsResponse> requestPackageDetails(@Path("lang")String lang,
                                                         @Path("id") String id,
                                                         @Path("country") String country,
                                                         @Header("apitoken") String token);
}
