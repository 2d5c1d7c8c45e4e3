/*
 * Ties a voucher row's name and description text views to its holder by looking each one up by id
 * in the row view. The lookup fails with an error naming the field if the view is absent or of
 * another type, and unbind clears both fields again.
 */
package atw.atw.mazayabonus.voucher.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VoucherAdapter$VoucherViewHolder_ViewBinding implements Unbinder {
  private VoucherAdapter.VoucherViewHolder target;

  @UiThread
  public VoucherAdapter$VoucherViewHolder_ViewBinding(VoucherAdapter.VoucherViewHolder target,
      View source) {
    this.target = target;

    target.nameVoucher = Utils.findRequiredViewAsType(source, R.id.voucher_item_name, "field 'nameVoucher'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.voucher_item_desc, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherAdapter.VoucherViewHolder target = this.target;
    // The target reference is the guard, so unbind works once per binding: the first call nulls it
    // and any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameVoucher = null;
    target.description = null;
  }
}
