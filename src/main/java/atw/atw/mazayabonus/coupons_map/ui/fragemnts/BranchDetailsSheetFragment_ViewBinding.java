/*
 * Looks up the four branch sheet text views by id in the inflated layout and assigns them to the
 * fragment's fields, then sets those fields back to null on unbind.
 */
package atw.atw.mazayabonus.coupons_map.ui.fragemnts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BranchDetailsSheetFragment_ViewBinding implements Unbinder {
  private BranchDetailsSheetFragment target;

  @UiThread
  public BranchDetailsSheetFragment_ViewBinding(BranchDetailsSheetFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not a TextView, and
    // the message names the field.
    target.branchSheetAddressTxt = Utils.findRequiredViewAsType(source, R.id.branch_sheet_address_txt, "field 'branchSheetAddressTxt'", TextView.class);
    target.branchSheetPhoneTxt = Utils.findRequiredViewAsType(source, R.id.branch_sheet_phone_txt, "field 'branchSheetPhoneTxt'", TextView.class);
    target.branchSheetOpenTxt = Utils.findRequiredViewAsType(source, R.id.branch_sheet_open_txt, "field 'branchSheetOpenTxt'", TextView.class);
    target.branchSheetCloseTxt = Utils.findRequiredViewAsType(source, R.id.branch_sheet_close_txt, "field 'branchSheetCloseTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchDetailsSheetFragment target = this.target;
    // Unbinding is allowed once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.branchSheetAddressTxt = null;
    target.branchSheetPhoneTxt = null;
    target.branchSheetOpenTxt = null;
    target.branchSheetCloseTxt = null;
  }
}
