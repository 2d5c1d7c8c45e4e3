package atw.atw.mazayabonus.voucher.ui.interfaces;

/**
 * Callback for a tap on a sub-category row; subCategoryId is the id of the sub-category tapped.
 */
public interface SubCategoryListner {
    public void onSubCategoryClick(int subCategoryId);
}
