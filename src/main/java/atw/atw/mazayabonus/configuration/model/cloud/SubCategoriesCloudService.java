/*
 * Retrofit interface for two POST endpoints, each taking its DTO as the request body. The paths
 * are relative, so they resolve against the base URL of the Retrofit instance that creates the
 * service.
 */
package atw.atw.mazayabonus.configuration.model.cloud;

import atw.atw.mazayabonus.configuration.model.dto.SubCategoriesBody;
import atw.atw.mazayabonus.configuration.model.dto.SubCategoriesResponse;
import atw.atw.mazayabonus.configuration.model.dto.SubscribeBody;
import atw.atw.mazayabonus.configuration.model.dto.SubscribeResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SubCategoriesCloudService {

    @POST("api/subcategories")
    Call<SubCategoriesResponse> loadCategoriesData(@Body SubCategoriesBody subCategoriesBody);

    @POST("api/user/subscribe")
    Call<SubscribeResponse> subscribeData(@Body SubscribeBody subscribeBody);
}
