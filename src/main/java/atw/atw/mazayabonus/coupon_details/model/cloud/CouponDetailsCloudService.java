package atw.atw.mazayabonus.coupon_details.model.cloud;

import atw.atw.mazayabonus.coupon_details.model.dto.CouponDetailsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * Retrofit URL-encodes both path values and throws if either is null.
 */
public interface CouponDetailsCloudService {
    /**
     * lang and the coupon id fill the URL path; the token goes in the apitoken header.
     */
    @GET("api/packageCoupon/{lang}/{id}")
    Call<CouponDetailsResponse> requestCouponDetails(@Path("lang") String lang,
                                                     @Path("id") String id,
                                                     @Header("apitoken") String token);
}
