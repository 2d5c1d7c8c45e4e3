package atw.atw.mazayabonus.voucher.model.cloud;

import atw.atw.mazayabonus.voucher.model.dto.VoucherResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoint for the coupons of the packages the user owns; "0" as a category or
 * subcategory means no filter, and the token goes in the "apitoken" header.
 */
public interface VoucherCloudService {

    /**
     * lang and country are path segments, so they must not be null. A null query value is left out
     * of the URL.
     */
    @GET("api/user/coupons/{lang}/{country}")
    Call<VoucherResponse> loadVouchers(@Path("lang") String lang, @Path("country") String country,
                                       @Query("category_id") String categoryId,
                                       @Query("subcategory_id") String subcategoryId,
                                       @Query("page") String page, @Header("apitoken") String apiToken);
}
