package atw.atw.mazayabonus.voucher.ui.interfaces;

/**
 * Callback for a tap on a sub-category row; position is the row index in that list.
 */
public interface SubCategoryListner {
    public void onSubCategoryClick(int position);
}
