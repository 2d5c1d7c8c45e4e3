package atw.atw.mazayabonus.voucher.ui.interfaces;

/**
 * Callback for a tap on a category row; categoryId is the id of the category tapped.
 */
public interface CategoriesListner {
    public void onCategoryClick(int categoryId);
}
