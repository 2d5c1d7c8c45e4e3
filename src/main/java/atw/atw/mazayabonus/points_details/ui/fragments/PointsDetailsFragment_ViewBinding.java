/*
 * Connects PointsDetailsFragment's view fields to the inflated layout and routes taps on the buy
 * layout to onViewClicked. The constructor looks up each view by id and assigns it to the
 * fragment. unbind clears those fields and the click listener, and it may run only once per
 * binding object.
 */
package atw.atw.mazayabonus.points_details.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PointsDetailsFragment_ViewBinding implements Unbinder {
  private PointsDetailsFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been cleared.
   */
  private View pointsDetailsBuyLayoutView;

  @UiThread
  public PointsDetailsFragment_ViewBinding(final PointsDetailsFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.pointsDetailsImage = Utils.findRequiredViewAsType(source, R.id.pointsDetails_image, "field 'pointsDetailsImage'", ImageView.class);
    target.pointsDetailsNameTxt = Utils.findRequiredViewAsType(source, R.id.pointsDetails_name_txt, "field 'pointsDetailsNameTxt'", TextView.class);
    target.pointsDetailsPriceTxt = Utils.findRequiredViewAsType(source, R.id.pointsDetails_price_txt, "field 'pointsDetailsPriceTxt'", TextView.class);
    target.pointsDetailsFreePriceTxt = Utils.findRequiredViewAsType(source, R.id.pointsDetails_free_price_txt, "field 'pointsDetailsFreePriceTxt'", TextView.class);
    target.pointsDetailsDescriptionTxt = Utils.findRequiredViewAsType(source, R.id.pointsDetails_description_txt, "field 'pointsDetailsDescriptionTxt'", TextView.class);
    target.pointsDetailsAddressEdit = Utils.findRequiredViewAsType(source, R.id.pointsDetails_address_edit, "field 'pointsDetailsAddressEdit'", EditText.class);
    View view;
    // Looked up once and used both for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.pointsDetails_buy_layout, "field 'pointsDetailsBuyLayout' and method 'onViewClicked'");
    target.pointsDetailsBuyLayout = Utils.castView(view, R.id.pointsDetails_buy_layout, "field 'pointsDetailsBuyLayout'", LinearLayout.class);
    pointsDetailsBuyLayoutView = view;
    // The debouncing listener drops a repeat tap that comes right after a handled one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsDetailsFragment target = this.target;
    // Nulling target marks the binding as cleared, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointsDetailsImage = null;
    target.pointsDetailsNameTxt = null;
    target.pointsDetailsPriceTxt = null;
    target.pointsDetailsFreePriceTxt = null;
    target.pointsDetailsDescriptionTxt = null;
    target.pointsDetailsAddressEdit = null;
    target.pointsDetailsBuyLayout = null;

    pointsDetailsBuyLayoutView.setOnClickListener(null);
    pointsDetailsBuyLayoutView = null;
  }
}
