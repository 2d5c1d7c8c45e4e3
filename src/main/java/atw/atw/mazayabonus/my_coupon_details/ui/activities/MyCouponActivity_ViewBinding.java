/*
 * ButterKnife binding for MyCouponActivity. The constructor finds each required view in the source
 * view, assigns it to the matching activity field, and wires the vendor address view's clicks to
 * onViewClicked. unbind reverses this by nulling the fields and removing the listener. Lookups
 * throw if a view is missing, so binding must follow setContentView.
 */
package atw.atw.mazayabonus.my_coupon_details.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  /**
   * Kept separately so unbind can remove the click listener after the activity field has been
   * nulled.
   */
  private View vendorAdressView;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // With no source view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    target.voucherDetailsImage = Utils.findRequiredViewAsType(source, R.id.voucherDetails_image, "field 'voucherDetailsImage'", ImageView.class);
    target.voucherDetailsNameTxt = Utils.findRequiredViewAsType(source, R.id.voucherDetails_name_txt, "field 'voucherDetailsNameTxt'", TextView.class);
    target.vendorName = Utils.findRequiredViewAsType(source, R.id.tv_vendorName, "field 'vendorName'", TextView.class);
    // This single lookup serves both the vendorAdress field and the click handler; the message
    // names both in case the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_vendor_address, "field 'vendorAdress' and method 'onViewClicked'");
    target.vendorAdress = Utils.castView(view, R.id.tv_vendor_address, "field 'vendorAdress'", TextView.class);
    vendorAdressView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap opens only one
    // address sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.showMore = Utils.findRequiredViewAsType(source, R.id.bt_showMore, "field 'showMore'", TextView.class);
    target.voucherDetailsDescTxt = Utils.findRequiredViewAsType(source, R.id.voucherDetails_desc_txt, "field 'voucherDetailsDescTxt'", TextView.class);
    target.voucherDetailsProgress = Utils.findRequiredViewAsType(source, R.id.voucherDetails_progress, "field 'voucherDetailsProgress'", ProgressBar.class);
    target.voucherDetailsQrcodeImage = Utils.findRequiredViewAsType(source, R.id.voucherDetails_qrcode_image, "field 'voucherDetailsQrcodeImage'", ImageView.class);
    target.voucherDetailsCodeTxt = Utils.findRequiredViewAsType(source, R.id.voucherDetails_code_txt, "field 'voucherDetailsCodeTxt'", TextView.class);
    target.voucherDetailsExpiredTxt = Utils.findRequiredViewAsType(source, R.id.voucherDetails_expired_txt, "field 'voucherDetailsExpiredTxt'", TextView.class);
    target.voucherDetailsLeftCouponsTxt = Utils.findRequiredViewAsType(source, R.id.voucherDetails_leftCoupons_txt, "field 'voucherDetailsLeftCouponsTxt'", TextView.class);
    target.voucherDetailsUsedCouponsTxt = Utils.findRequiredViewAsType(source, R.id.voucherDetails_usedCoupons_txt, "field 'voucherDetailsUsedCouponsTxt'", TextView.class);
    target.voucherDetailsCategoryTxt = Utils.findRequiredViewAsType(source, R.id.voucherDetails_category_txt, "field 'voucherDetailsCategoryTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherDetailsImage = null;
    target.voucherDetailsNameTxt = null;
    target.vendorName = null;
    target.vendorAdress = null;
    target.showMore = null;
    target.voucherDetailsDescTxt = null;
    target.voucherDetailsProgress = null;
    target.voucherDetailsQrcodeImage = null;
    target.voucherDetailsCodeTxt = null;
    target.voucherDetailsExpiredTxt = null;
    target.voucherDetailsLeftCouponsTxt = null;
    target.voucherDetailsUsedCouponsTxt = null;
    target.voucherDetailsCategoryTxt = null;

    // Clearing the listener keeps the view from calling onViewClicked on an activity whose fields
    // are already null.
    vendorAdressView.setOnClickListener(null);
    vendorAdressView = null;
  }
}
