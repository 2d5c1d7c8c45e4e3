package atw.atw.mazayabonus.offer_finder_map.model.cloud;

import atw.atw.mazayabonus.base.datamanager.BaseCloudDataManager;
import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.offer_finder_map.model.dto.OfferFinderResponse;

/**
 * Runs the offer finder call through the base class's web-call handling; it must not run on the
 * UI thread.
 */
public class OfferFinderCloudManager extends BaseCloudDataManager {

    /**
     * Blocks until the reply is parsed. Every argument becomes a path segment, and Retrofit
     * rejects a null one.
     */
    public OfferFinderResponse getBranchesMap(String lang, String subcategory_id, String lat, String lng) throws UiException {
        return performWebCall(create(OfferFinderCloudService.class)
                .requestBranchesMap(lang, subcategory_id, lat, lng));
    }
}
