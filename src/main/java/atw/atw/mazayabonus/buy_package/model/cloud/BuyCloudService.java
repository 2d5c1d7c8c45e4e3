package atw.atw.mazayabonus.buy_package.model.cloud;

import atw.atw.mazayabonus.buy_package.model.dto.BuyRequestBody;
import atw.atw.mazayabonus.buy_package.model.dto.BuyResponse;
import atw.atw.mazayabonus.buy_package.model.dto.CheckPaymentBody;
import atw.atw.mazayabonus.buy_package.model.dto.CheckPaymentResponse;
import atw.atw.mazayabonus.buy_package.model.dto.TokenResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Purchase endpoints. The client token needs no auth; buy and checkPayment carry the api token
 * inside their JSON bodies.
 */
public interface BuyCloudService {

    /**
     * Paths are relative to base_url, which Retrofit requires to end with a slash.
     */
    @GET("api/clientToken")
    Call<TokenResponse> requestClientToken();

    /**
     * Gson writes the body's field names as the JSON keys, e.g. api_token and package_id.
     */
    @POST("api/buy")
    Call<BuyResponse> buy(@Body BuyRequestBody buyRequestBody);

    @POST("api/checkPayment")
    Call<CheckPaymentResponse> checkPayment(@Body CheckPaymentBody checkPaymentBody);
}
