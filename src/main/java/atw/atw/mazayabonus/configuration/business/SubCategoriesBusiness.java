/*
 * Passes subcategory and subscribe requests straight to a SubCategoriesCloudManager that it owns
 * and adds no logic of its own. Any UiException raised by the web call reaches the caller
 * unchanged.
 */
package atw.atw.mazayabonus.configuration.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.configuration.model.cloud.SubCategoriesCloudManager;
import atw.atw.mazayabonus.configuration.model.dto.SubCategoriesBody;
import atw.atw.mazayabonus.configuration.model.dto.SubCategoriesResponse;
import atw.atw.mazayabonus.configuration.model.dto.SubscribeBody;
import atw.atw.mazayabonus.configuration.model.dto.SubscribeResponse;

public class SubCategoriesBusiness {

    /**
     * Each business instance creates its own manager, so nothing is shared between instances.
     */
    private SubCategoriesCloudManager cloudManager = new SubCategoriesCloudManager();

    public SubCategoriesResponse getSubcategories (SubCategoriesBody subCategoriesBody) throws UiException {
        return cloudManager.getCategoriesData(subCategoriesBody);
    }

    public SubscribeResponse getSubscribes (SubscribeBody subscribeBody) throws UiException {
        return cloudManager.getSubscribeResponse(subscribeBody);
    }
}
