/*
 * Abstract presenter for the filter screen, bound to a FilterView. Subclasses fetch the
 * categories, or the sub-categories of a category id, and tag each request with a code.
 */
package atw.atw.mazayabonus.filter_offer_finder.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.filter_offer_finder.ui.view.FilterView;

public abstract class FilterPresenter extends BasePresenter<FilterView> {

    public abstract void getCategories(final String language,final int req_code);
    public abstract void getSubCategories(final String language,final String cat_id,final  int req_code);



}
