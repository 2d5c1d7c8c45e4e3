/*
 * Connects the fragment's view fields to views found by id in the inflated layout and routes
 * buy-button clicks to onViewClicked. ButterKnife.bind in the fragment creates it, and the
 * returned Unbinder is what onDestroyView calls to undo the binding.
 */
package atw.atw.mazayabonus.package_details.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

//======================================================================================================================
public class PackageDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PackageDetailsFragment target;

  /**
   * The buy button is kept so unbind can remove its click listener.
   */
  private View view2131296608;

  @UiThread
  public PackageDetailsFragment_ViewBinding(final PackageDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type; the quoted field name goes into
    // that error message.
    target.packDetailsImage = Utils.findRequiredViewAsType(source, R.id.packDetails_image, "field 'packDetailsImage'", ImageView.class);
    target.packDetailsNameTxt = Utils.findRequiredViewAsType(source, R.id.packDetails_name_txt, "field 'packDetailsNameTxt'", TextView.class);
    target.packDetailsCopounRecycler = Utils.findRequiredViewAsType(source, R.id.packDetails_copoun_recycler, "field 'packDetailsCopounRecycler'", RecyclerView.class);
    // The button is looked up once, then cast, stored on the fragment and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.packDetails_buy_btn, "field 'packDetailsBuyBtn' and method 'onViewClicked'");
    target.packDetailsBuyBtn = Utils.castView(view, R.id.packDetails_buy_btn, "field 'packDetailsBuyBtn'", Button.class);
    view2131296608 = view;
    // The debouncing listener drops a click that comes right after another, so a double tap
    // doesn't trigger two purchases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.packDetailsPriceTxt = Utils.findRequiredViewAsType(source, R.id.packDetails_price_txt, "field 'packDetailsPriceTxt'", TextView.class);
    target.packDetailsPointsTxt = Utils.findRequiredViewAsType(source, R.id.packDetails_points_txt, "field 'packDetailsPointsTxt'", TextView.class);
    target.packDetailsDescriptionTxt = Utils.findRequiredViewAsType(source, R.id.packDetails_description_txt, "field 'packDetailsDescriptionTxt'", TextView.class);
    target.packDetailsExpiredTxt = Utils.findRequiredViewAsType(source, R.id.packDetails_expired_txt, "field 'packDetailsExpiredTxt'", TextView.class);
    target.packDetailsAreaTxt = Utils.findRequiredViewAsType(source, R.id.packDetails_area_txt, "field 'packDetailsAreaTxt'", TextView.class);
    target.packDetailsFreePriceTxt = Utils.findRequiredViewAsType(source, R.id.packDetails_free_price_txt, "field 'packDetailsFreePriceTxt'", TextView.class);
    target.packDetailsLocationIcon = Utils.findRequiredViewAsType(source, R.id.packDetails_location_icon, "field 'packDetailsLocationIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageDetailsFragment target = this.target;
    // A second unbind throws here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packDetailsImage = null;
    target.packDetailsNameTxt = null;
    target.packDetailsCopounRecycler = null;
    target.packDetailsBuyBtn = null;
    target.packDetailsPriceTxt = null;
    target.packDetailsPointsTxt = null;
    target.packDetailsDescriptionTxt = null;
    target.packDetailsExpiredTxt = null;
    target.packDetailsAreaTxt = null;
    target.packDetailsFreePriceTxt = null;
    target.packDetailsLocationIcon = null;

    // Clears the listener so the button no longer holds a reference to the fragment.
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
  }
}
//======================================================================================================================
