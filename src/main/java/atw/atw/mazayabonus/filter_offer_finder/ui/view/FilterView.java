/*
 * View contract for the filter screen. On top of BaseView's loading and connection-error hooks, it
 * receives category and sub-category responses that passed the presenter's code check.
 */
package atw.atw.mazayabonus.filter_offer_finder.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.filter_offer_finder.model.dto.CategoriesResponse;
import atw.atw.mazayabonus.filter_offer_finder.model.dto.SubCategoriesResponse;

public interface FilterView extends BaseView {

    void populateCategories(CategoriesResponse response);
    void populateSubCategories(SubCategoriesResponse response);
}
