/*
 * View callbacks for the offer finder map: draw branches from a response, or show an error
 * message.
 */
package atw.atw.mazayabonus.offer_finder_map.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.offer_finder_map.model.dto.OfferFinderResponse;

public interface OfferFinderView extends BaseView {
    void populateBranchesMap(OfferFinderResponse response);
    void showCouponsError(String message);

}
