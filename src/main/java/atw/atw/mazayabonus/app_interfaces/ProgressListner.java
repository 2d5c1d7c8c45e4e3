package atw.atw.mazayabonus.app_interfaces;

/**
 * Implemented by the hosting activity, which owns the progress bar its fragments toggle.
 */
public interface ProgressListner {
    /**
     * The activity owns the one bar, so fragments only ask; neither call takes a request code.
     */
    void onShowLoadingprohress();

    void onHideLoadingProgress();
}
