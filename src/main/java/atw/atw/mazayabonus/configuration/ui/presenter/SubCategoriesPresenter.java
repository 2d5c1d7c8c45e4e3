package atw.atw.mazayabonus.configuration.ui.presenter;

import atw.atw.mazayabonus.base.BasePresenter;
import atw.atw.mazayabonus.configuration.ui.view.SubcategoryView;

import java.util.ArrayList;

/**
 * Presenter for the notification subscriptions: loads the subcategories and saves the chosen ids.
 */
public abstract class SubCategoriesPresenter extends BasePresenter<SubcategoryView> {
    /**
     * reqCode is handed back to showLoading and hideLoading so the screen can tell the two
     * requests apart.
     */
    public abstract void getSubcategories(int reqCode);

    public abstract void getSubscripes(int reqCode, ArrayList<String> ids);
}
