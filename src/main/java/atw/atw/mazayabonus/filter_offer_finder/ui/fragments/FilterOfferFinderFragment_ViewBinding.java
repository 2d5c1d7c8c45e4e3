/*
 * ButterKnife binder for FilterOfferFinderFragment. The constructor looks up both spinners and the
 * search button in the given view and assigns them to the fragment's fields, and a missing view or
 * one of the wrong type throws. unbind clears those fields and drops the fragment reference.
 */
package atw.atw.mazayabonus.filter_offer_finder.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FilterOfferFinderFragment_ViewBinding implements Unbinder {
  private FilterOfferFinderFragment target;

  @UiThread
  public FilterOfferFinderFragment_ViewBinding(FilterOfferFinderFragment target, View source) {
    this.target = target;

    target.filterOfferCategorySpn = Utils.findRequiredViewAsType(source, R.id.filterOffer_category_spn, "field 'filterOfferCategorySpn'", Spinner.class);
    target.filterOfferSubSpn = Utils.findRequiredViewAsType(source, R.id.filterOffer_sub_spn, "field 'filterOfferSubSpn'", Spinner.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.bt_offers_search, "field 'searchButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterOfferFinderFragment target = this.target;
    // A second unbind finds the reference already cleared and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterOfferCategorySpn = null;
    target.filterOfferSubSpn = null;
    target.searchButton = null;
  }
}
