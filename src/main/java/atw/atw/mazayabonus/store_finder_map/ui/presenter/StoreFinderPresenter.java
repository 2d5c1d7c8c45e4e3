/*
 * Defines the store-finder presenter, bound to StoreFinderView, which must load branches for a
 * given language and country.
 */
package atw.atw.mazayabonus.store_finder_map.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.store_finder_map.ui.views.StoreFinderView;

public abstract class StoreFinderPresenter extends BasePresenter<StoreFinderView> {

    public abstract void getBranches(final String lang, final String country, final int request_code);
}
