/*
 * Retrofit description of two POST endpoints; each sends its body object as the request body and
 * yields a Call for the typed reply.
 */
package atw.atw.mazayabonus.points_details.model.cloud;

import atw.atw.mazayabonus.points_details.model.dto.BuyPointsBody;
import atw.atw.mazayabonus.points_details.model.dto.BuyPointsResponse;
import atw.atw.mazayabonus.points_details.model.dto.PointsDetailsBody;
import atw.atw.mazayabonus.points_details.model.dto.PointsDetailsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PointsDetailsCloudService {

    @POST("api/pointCoupon")
    Call<PointsDetailsResponse> loadPointsDetails(@Body PointsDetailsBody pointsDetailsBody);

    /**
     * Buying points posts to a different path from the detail lookup.
     */
    @POST("api/buyPoints")
    Call<BuyPointsResponse> loadBuyingPoints(@Body BuyPointsBody buyPointsBody);
}
