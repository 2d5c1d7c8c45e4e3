/*
 * Declares the presenter contract for the offer finder map screen: a single branches request, with
 * results delivered to an OfferFinderView.
 */
package atw.atw.mazayabonus.offer_finder_map.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.offer_finder_map.ui.view.OfferFinderView;

public abstract class OfferFinderPresenter extends BasePresenter<OfferFinderView> {
    public abstract void getBranchesMap(String lang, String subcategory_id, String lat, String lng, int req_code);
}
