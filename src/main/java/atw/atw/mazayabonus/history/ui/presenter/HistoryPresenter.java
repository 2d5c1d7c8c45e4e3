package atw.atw.mazayabonus.history.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.history.ui.view.HistoryView;

/**
 * Loads the usage history: getHistories for the first page (with the loading state), and
 * getMoreHistories for each next page (with the more-progress state).
 */
public abstract class HistoryPresenter extends BasePresenter<HistoryView> {

    /**
     * reqCode goes unchanged to showLoading and hideLoading, so the view can tell which loading
     * state to switch.
     */
    public abstract void getHistories(String lang, String apiToken, String page, int reqCode);

    /**
     * Takes no reqCode; progress goes through the more-histories indicator instead.
     */
    public abstract void getMoreHistories(String lang, String apiToken, String page);
}
