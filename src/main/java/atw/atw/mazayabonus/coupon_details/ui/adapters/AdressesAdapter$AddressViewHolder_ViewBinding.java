/*
 * Connects the address row holder's text field to its view and clears it again: the constructor
 * finds the required TextView by id and assigns it, and unbind sets the field and the target to
 * null.
 */
package atw.atw.mazayabonus.coupon_details.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdressesAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private AdressesAdapter.AddressViewHolder target;

  @UiThread
  public AdressesAdapter$AddressViewHolder_ViewBinding(AdressesAdapter.AddressViewHolder target,
      View source) {
    this.target = target;

    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.coupon_address_item_txt, "field 'addressTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdressesAdapter.AddressViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTxt = null;
  }
}
