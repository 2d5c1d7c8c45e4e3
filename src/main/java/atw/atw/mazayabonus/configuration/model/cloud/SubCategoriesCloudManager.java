/*
 * Turns each request body into a Retrofit call on SubCategoriesCloudService and runs it through
 * the inherited performWebCall. That call returns the typed response or throws UiException. A new
 * service proxy is created through the inherited create for every request.
 */
package atw.atw.mazayabonus.configuration.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.configuration.model.dto.SubCategoriesBody;
import atw.atw.mazayabonus.configuration.model.dto.SubCategoriesResponse;
import atw.atw.mazayabonus.configuration.model.dto.SubscribeBody;
import atw.atw.mazayabonus.configuration.model.dto.SubscribeResponse;

import retrofit2.Call;

public class SubCategoriesCloudManager extends BaseCloudDataManager {

    public SubCategoriesResponse getCategoriesData (SubCategoriesBody subCategoriesBody) throws UiException {
        // create builds the proxy from the base manager's setup. The returned Call does nothing
        // until performWebCall runs it.
        Call<SubCategoriesResponse> call = create(SubCategoriesCloudService.class).loadCategoriesData(subCategoriesBody);
        return performWebCall(call);
    }

    public SubscribeResponse getSubscribeResponse (SubscribeBody subscribeBody) throws UiException {
        Call<SubscribeResponse> call = create(SubCategoriesCloudService.class).subscribeData(subscribeBody);
        return performWebCall(call);
    }
}
