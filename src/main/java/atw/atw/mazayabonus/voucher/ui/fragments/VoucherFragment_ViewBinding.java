/*
 * Looks up each of the voucher screen's nine views by id in the inflated layout and assigns it to
 * the matching fragment field. A lookup fails with an error naming the field if the view is absent
 * or of another type. unbind later sets all nine fields back to null.
 */
package atw.atw.mazayabonus.voucher.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VoucherFragment_ViewBinding implements Unbinder {
  private VoucherFragment target;

  /**
   * Runs on the UI thread after the layout has been inflated, since every lookup reads the view
   * tree under source. VoucherFragment reaches it through ButterKnife.bind in onCreateView.
   */
  @UiThread
  public VoucherFragment_ViewBinding(VoucherFragment target, View source) {
    this.target = target;

    target.voucherRecycler = Utils.findRequiredViewAsType(source, R.id.voucher_recycler, "field 'voucherRecycler'", RecyclerView.class);
    target.voucherProgress = Utils.findRequiredViewAsType(source, R.id.voucher_progress, "field 'voucherProgress'", ProgressBar.class);
    target.voucherSwipe = Utils.findRequiredViewAsType(source, R.id.voucher_swipe, "field 'voucherSwipe'", SwipeRefreshLayout.class);
    target.voucherLoadMoreProgress = Utils.findRequiredViewAsType(source, R.id.voucher_loadMore_progress, "field 'voucherLoadMoreProgress'", ProgressBar.class);
    target.vouhersCategoryRecycler = Utils.findRequiredViewAsType(source, R.id.vouhers_category_recycler, "field 'vouhersCategoryRecycler'", RecyclerView.class);
    target.voucherSubcategoryRecycler = Utils.findRequiredViewAsType(source, R.id.voucher_subcategory_recycler, "field 'voucherSubcategoryRecycler'", RecyclerView.class);
    target.voucherNestedscroll = Utils.findRequiredViewAsType(source, R.id.voucher_nestedscroll, "field 'voucherNestedscroll'", NestedScrollView.class);
    target.voucherNofoundTxt = Utils.findRequiredViewAsType(source, R.id.voucher_nofound_txt, "field 'voucherNofoundTxt'", TextView.class);
    target.vouchersSubcategoryTxtLayout = Utils.findRequiredViewAsType(source, R.id.vouchers_subcategory_txt_layout, "field 'vouchersSubcategoryTxtLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherFragment target = this.target;
    // The target reference is the guard: once it has been cleared, a second unbind throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to its destroyed views, so any code
    // that reads them after onDestroyView finds null.
    target.voucherRecycler = null;
    target.voucherProgress = null;
    target.voucherSwipe = null;
    target.voucherLoadMoreProgress = null;
    target.vouhersCategoryRecycler = null;
    target.voucherSubcategoryRecycler = null;
    target.voucherNestedscroll = null;
    target.voucherNofoundTxt = null;
    target.vouchersSubcategoryTxtLayout = null;
  }
}
