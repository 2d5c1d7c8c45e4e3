/*
 * Callbacks the discounts presenter uses: a non-empty response to show, or a report that none were
 * found.
 */
package atw.atw.mazayabonus.discounts.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.discounts.model.dto.DiscountsRequestResponse;

public interface DiscountsView extends BaseView {
    void populateDiscountsData(DiscountsRequestResponse data);

    void onNoDisountsFound();

}
