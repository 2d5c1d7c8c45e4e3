package atw.atw.mazayabonus.home.ui.interfaces;

/**
 * Told by the card screen that the signed-in member is platinum, so the host can offer the
 * platinum-only offer finder.
 */
public interface OfferFinderListner {
    /**
     * No arguments: being called is itself the signal that the member is platinum.
     */
    void onPlatinumAccount();
}
