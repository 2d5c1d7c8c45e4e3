/*
 * Runs the two filter lookups as web calls. Each method calls the base class's create to get a
 * FilterCloudService, builds the Retrofit call from the given language and category id, and
 * returns whatever performWebCall gives back, which may throw UiException.
 */
package atw.atw.mazayabonus.filter_offer_finder.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.filter_offer_finder.model.dto.CategoriesResponse;
import atw.atw.mazayabonus.filter_offer_finder.model.dto.SubCategoriesResponse;

public class FilterCloudManager extends BaseCloudDataManager {
    public CategoriesResponse getCategories(String lang) throws UiException {
        return performWebCall(create(FilterCloudService.class).requestCategories(lang));
    }

    public SubCategoriesResponse getSubCategories(String lang,String category_id) throws UiException {
        return performWebCall(create(FilterCloudService.class).requestSubCategories(lang
                ,category_id));
    }

}
