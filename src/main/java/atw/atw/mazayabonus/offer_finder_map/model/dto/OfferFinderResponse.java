package atw.atw.mazayabonus.offer_finder_map.model.dto;

import atw.atw.mazayabonus.store_finder_map.model.StoreFinderResponse;

/**
 * Server reply with the branches offering coupons of a subcategory near a point, in the store
 * finder's form; the message explains a code other than 200.
 */
public class OfferFinderResponse extends StoreFinderResponse {
}
