/*
 * Wires a CouponDetailsActivity to its layout. The constructor looks up each required view in the
 * source view and stores it in the activity's fields, then puts a debouncing click listener on the
 * addresses text that calls onAddressesClicked. unbind undoes this by clearing every field and the
 * listener. It may run once per binding: a second call throws IllegalStateException.
 */
package atw.atw.mazayabonus.coupon_details.ui.activities;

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

/**
 * ButterKnife binding for CouponDetailsActivity: finds each view by id and wires the addresses
 * click.
 */
public class CouponDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; unbind uses that null to detect a repeated call.
   */
  private CouponDetailsActivity target;

  /**
   * The addresses view is kept here so that unbind can remove its click listener.
   */
  private View view2131099794;

  @UiThread
  public CouponDetailsActivity_ViewBinding(CouponDetailsActivity target) {
    // With no source given, lookups search the whole window from its decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailsActivity_ViewBinding(final CouponDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from source or the view is not of
    // the given class; the quoted text names the field in that error.
    target.couponDetailsProgress = Utils.findRequiredViewAsType(source, R.id.couponDetails_progress, "field 'couponDetailsProgress'", ProgressBar.class);
    target.couponDetailsImage = Utils.findRequiredViewAsType(source, R.id.couponDetails_image, "field 'couponDetailsImage'", ImageView.class);
    target.couponDetailsNameTxt = Utils.findRequiredViewAsType(source, R.id.couponDetails_name_txt, "field 'couponDetailsNameTxt'", TextView.class);
    target.couponDetailsVendorTxt = Utils.findRequiredViewAsType(source, R.id.couponDetails_vendor_txt, "field 'couponDetailsVendorTxt'", TextView.class);
    target.couponDetailsDescTxt = Utils.findRequiredViewAsType(source, R.id.couponDetails_desc_txt, "field 'couponDetailsDescTxt'", TextView.class);
    target.couponDetailsExpiredTxt = Utils.findRequiredViewAsType(source, R.id.couponDetails_expired_txt, "field 'couponDetailsExpiredTxt'", TextView.class);
    // The addresses view is found untyped first because it serves both a field and a click
    // handler; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.couponDetails_addresses_txt, "field 'couponDetailsAddressesTxt' and method 'onAddressesClicked'");
    target.couponDetailsAddressesTxt = Utils.castView(view, R.id.couponDetails_addresses_txt, "field 'couponDetailsAddressesTxt'", TextView.class);
    view2131099794 = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a quick double tap reaches onAddressesClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressesClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the null check above instead of
    // clearing twice.
    this.target = null;

    target.couponDetailsProgress = null;
    target.couponDetailsImage = null;
    target.couponDetailsNameTxt = null;
    target.couponDetailsVendorTxt = null;
    target.couponDetailsDescTxt = null;
    target.couponDetailsExpiredTxt = null;
    target.couponDetailsAddressesTxt = null;

    // Removing the listener also drops the listener's reference to the activity, which the view
    // would otherwise keep.
    view2131099794.setOnClickListener(null);
    view2131099794 = null;
  }
}
