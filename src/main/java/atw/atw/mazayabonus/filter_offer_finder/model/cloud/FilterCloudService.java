/*
 * Retrofit GET endpoints for filter data, with path segments filled from the arguments; for
 * example, lang "en" and category_id "3" give api/subcategories/en/3.
 */
package atw.atw.mazayabonus.filter_offer_finder.model.cloud;

import atw.atw.mazayabonus.filter_offer_finder.model.dto.CategoriesResponse;
import atw.atw.mazayabonus.filter_offer_finder.model.dto.SubCategoriesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FilterCloudService {

    @GET("api/categories/{lang}")
    Call<CategoriesResponse> requestCategories(@Path("lang") String lang);

    @GET("api/subcategories/{lang}/{category_id}")
    Call<SubCategoriesResponse> requestSubCategories(@Path("lang") String lang,@Path("category_id") String category_id);
}
