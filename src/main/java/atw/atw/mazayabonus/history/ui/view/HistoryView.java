package atw.atw.mazayabonus.history.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.history.model.dto.HistoryResponse;

/**
 * Callbacks of the usage history: the first page, the next pages and their progress, and the
 * empty or failed states.
 */
public interface HistoryView extends BaseView {

    /**
     * Receives the first page only when it is 200 and has at least one row.
     */
    void populateHistories(HistoryResponse response);

    void showHistoriesError(String message);

    /**
     * Called when a later page has no rows or a non-200 code; paging stops there.
     */
    void noMoewHistories();

    void populateMoreHistories(HistoryResponse response);

    void showProgressMoreHistories();

    void hideProgressMoreHistories();
}
