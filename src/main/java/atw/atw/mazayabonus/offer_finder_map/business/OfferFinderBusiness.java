package atw.atw.mazayabonus.offer_finder_map.business;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.offer_finder_map.model.cloud.OfferFinderCloudManager;
import atw.atw.mazayabonus.offer_finder_map.model.dto.OfferFinderResponse;

/**
 * Thin pass-through to the offer finder cloud manager; UiException propagates to the caller.
 */
public class OfferFinderBusiness {
    private OfferFinderCloudManager cloudManager = new OfferFinderCloudManager();

    /**
     * The coordinates pass through as text, unchanged, so "0" for both still means that no point
     * was chosen.
     */
    public OfferFinderResponse getBranchesMap(String lang, String subcategory_id, String lat, String lng) throws UiException {
        return cloudManager.getBranchesMap(lang, subcategory_id, lat, lng);
    }
}
