/*
 * Retrofit interface for the points report: a POST to api/pointsReport that sends PointsBody as
 * the request body.
 */
package atw.atw.mazayabonus.points.model.cloud;

import atw.atw.mazayabonus.points.model.dto.PointsBody;
import atw.atw.mazayabonus.points.model.dto.PointsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PointsCloudService {

    @POST("api/pointsReport")
    Call<PointsResponse>loadPointsData(@Body PointsBody pointsBody);
}
