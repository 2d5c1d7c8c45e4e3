package atw.atw.mazayabonus.configuration.ui.view;

import atw.atw.mazayabonus.base.view.BaseView;
import atw.atw.mazayabonus.configuration.model.dto.Subcategory;

import java.util.ArrayList;

/**
 * The notification subscription screen: the subcategory list and the outcome of saving.
 */
public interface SubcategoryView extends BaseView {
    /**
     * Called only for code 200; memberShip comes from the same reply.
     */
    void populateSubcategories(ArrayList<Subcategory> subcategories, String memberShip);

    void showSubcategoriesError(String message);

    void onSuccessSubscripes(String message);

    void onErrorSubscripes(String error);
}
