/*
 * Connects the bottom sheet's couponAddressRecycler field to the coupon_address_recycler view in
 * the given root, and fails if that view is missing or of another type. unbind later sets the
 * field back to null.
 */
package atw.atw.mazayabonus.coupon_details.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponAddressesBottomFragment_ViewBinding implements Unbinder {
  private CouponAddressesBottomFragment target;

  @UiThread
  public CouponAddressesBottomFragment_ViewBinding(CouponAddressesBottomFragment target,
      View source) {
    this.target = target;

    target.couponAddressRecycler = Utils.findRequiredViewAsType(source, R.id.coupon_address_recycler, "field 'couponAddressRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAddressesBottomFragment target = this.target;
    // Guards against unbinding twice, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponAddressRecycler = null;
  }
}
