/*
 * Store-finder view: BaseView plus a callback that receives the loaded branch response.
 */
package atw.atw.mazayabonus.store_finder_map.ui.views;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.store_finder_map.model.StoreFinderResponse;

public interface StoreFinderView extends BaseView {
    void populateBranches(StoreFinderResponse storeFinderModels);
}
