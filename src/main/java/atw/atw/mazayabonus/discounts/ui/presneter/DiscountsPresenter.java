package atw.atw.mazayabonus.discounts.ui.presneter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.discounts.ui.view.DiscountsView;

/**
 * Presenter contract for the discounts screen, bound to a DiscountsView through BasePresenter.
 */
public abstract class DiscountsPresenter extends BasePresenter<DiscountsView> {
    /**
     * discounts request api
     *
     * @param page    page of discounts to load
     * @param reqCode request code passed to the loading callbacks
     */
    public abstract void getDiscountsData(String page, int reqCode);
}
