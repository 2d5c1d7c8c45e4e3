/*
 * Finds the seven coupon sheet text views by id in the inflated layout, stores them in the
 * fragment's fields, and sets those fields back to null when unbind is called. The constructor
 * must run on the UI thread, and it must run before the fragment reads any of these fields.
 */
package atw.atw.mazayabonus.coupons_map.ui.fragemnts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponDetailsSheetFragment_ViewBinding implements Unbinder {
  private CouponDetailsSheetFragment target;

  @UiThread
  public CouponDetailsSheetFragment_ViewBinding(CouponDetailsSheetFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not a TextView, and the message names
    // the field. A layout missing any one view therefore fails at bind time rather than later in
    // setData.
    target.couponSheetNameTxt = Utils.findRequiredViewAsType(source, R.id.coupon_sheet_name_txt, "field 'couponSheetNameTxt'", TextView.class);
    target.couponSheetDescTxt = Utils.findRequiredViewAsType(source, R.id.coupon_sheet_desc_txt, "field 'couponSheetDescTxt'", TextView.class);
    target.couponSheetPhoneTxt = Utils.findRequiredViewAsType(source, R.id.coupon_sheet_phone_txt, "field 'couponSheetPhoneTxt'", TextView.class);
    target.couponSheetAddressTxt = Utils.findRequiredViewAsType(source, R.id.coupon_sheet_address_txt, "field 'couponSheetAddressTxt'", TextView.class);
    target.couponSheetOpenTxt = Utils.findRequiredViewAsType(source, R.id.coupon_sheet_open_txt, "field 'couponSheetOpenTxt'", TextView.class);
    target.couponSheetCloseTxt = Utils.findRequiredViewAsType(source, R.id.coupon_sheet_close_txt, "field 'couponSheetCloseTxt'", TextView.class);
    target.couponSheetVendornameTxt = Utils.findRequiredViewAsType(source, R.id.coupon_sheet_vendorname_txt, "field 'couponSheetVendornameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailsSheetFragment target = this.target;
    // A second unbind call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponSheetNameTxt = null;
    target.couponSheetDescTxt = null;
    target.couponSheetPhoneTxt = null;
    target.couponSheetAddressTxt = null;
    target.couponSheetOpenTxt = null;
    target.couponSheetCloseTxt = null;
    target.couponSheetVendornameTxt = null;
  }
}
