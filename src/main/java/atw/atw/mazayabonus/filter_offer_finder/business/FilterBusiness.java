/*
 * Passes category and subcategory lookups straight to one FilterCloudManager, which is created in
 * the constructor and reused for every call. Any UiException reaches the caller unchanged, and the
 * language code and category id are passed on untouched.
 */
package atw.atw.mazayabonus.filter_offer_finder.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.filter_offer_finder.model.cloud.FilterCloudManager;
import atw.atw.mazayabonus.filter_offer_finder.model.dto.CategoriesResponse;
import atw.atw.mazayabonus.filter_offer_finder.model.dto.SubCategoriesResponse;

public class FilterBusiness {
    private FilterCloudManager cloudManager;
    public FilterBusiness(){
        cloudManager = new FilterCloudManager();
    }

    public CategoriesResponse getCategories(String lang) throws UiException {
       return cloudManager.getCategories(lang);
    }

    public SubCategoriesResponse getSubCategories(String lang,String category_id) throws UiException {
        return cloudManager.getSubCategories(lang,category_id);
    }
}
