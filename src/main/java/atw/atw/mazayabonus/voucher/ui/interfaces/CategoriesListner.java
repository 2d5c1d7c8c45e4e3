package atw.atw.mazayabonus.voucher.ui.interfaces;

/**
 * Callback for a tap on a category row; position is the row index in the list that raised it.
 */
public interface CategoriesListner {
    public void onCategoryClick(int position);
}
