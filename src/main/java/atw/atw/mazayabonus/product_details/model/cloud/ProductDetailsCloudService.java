/*
 * Retrofit declarations for the two product endpoints, both POST with a body object.
 */
package atw.atw.mazayabonus.product_details.model.cloud;

import atw.atw.mazayabonus.product_details.model.dto.BuyProductPointsBody;
import atw.atw.mazayabonus.product_details.model.dto.BuyProductPointsResponse;
import atw.atw.mazayabonus.product_details.model.dto.ProductDetailsBody;
import atw.atw.mazayabonus.product_details.model.dto.ProductDetailsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProductDetailsCloudService {

    /**
     * Sends ProductDetailsBody as the request body of api/product.
     */
    @POST("api/product")
    Call<ProductDetailsResponse> loadProductDetails(@Body ProductDetailsBody body);

    /**
     * Sends BuyProductPointsBody, which includes the delivery address, to api/buyProduct.
     */
    @POST("api/buyProduct")
    Call<BuyProductPointsResponse> buyProductByPoints(@Body BuyProductPointsBody body);
}
