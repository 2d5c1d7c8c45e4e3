/*
 * Retrofit definition of the voucher-details request, with the token sent as an apitoken header
 * rather than in the URL.
 */
package atw.atw.mazayabonus.my_coupon_details.model.cloud;

import atw.atw.mazayabonus.my_coupon_details.model.dto.MyCouponResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface MyCouponCloudService {

    /**
     * The three path values fill the URL in this order, so lang "en", id "12" and country "x"
     * produce api/coupon/en/12/x.
     */
    @GET("api/coupon/{lang}/{id}/{country}")
    Call<MyCouponResponse> requestVoucherDetails(@Path("lang") String lang,
                                                 @Path("id") String voucherId, @Path("country") String country,
                                                 @Header("apitoken") String apitoken);
}
