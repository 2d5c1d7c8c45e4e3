/*
 * Binds and clears the views of one coupon list row. The constructor looks up each required view
 * in the row layout and assigns it to the holder's fields, and unbind later releases them.
 */
package atw.atw.mazayabonus.package_details.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  private CouponAdapter.CouponViewHolder target;

  @UiThread
  public CouponAdapter$CouponViewHolder_ViewBinding(CouponAdapter.CouponViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // found there has a different type.
    target.name = Utils.findRequiredViewAsType(source, R.id.coupon_item_name_txt, "field 'name'", TextView.class);
    target.vendor = Utils.findRequiredViewAsType(source, R.id.coupon_item_vendor_txt, "field 'vendor'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.coupon_item_address_txt, "field 'address'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.coupon_item_progress, "field 'progressBar'", ProgressBar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.coupon_item_image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.CouponViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.vendor = null;
    target.address = null;
    target.progressBar = null;
    target.image = null;
  }
}
