/*
 * Connects a ProductDetailsFragment to its inflated layout. The constructor looks up six views by
 * id, stores them in the fragment's fields and routes clicks on the buy button to onBuyClicked;
 * unbind undoes all of it. The fragment creates this through ButterKnife.bind in onCreateView and
 * calls unbind in onDestroyView, so each binding lasts for one view.
 */
package atw.atw.mazayabonus.product_details.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for ProductDetailsFragment: finds each view by id and wires the buy click.
 */
public class ProductDetailsFragment_ViewBinding implements Unbinder {
  private ProductDetailsFragment target;

  private View view2131099960;

  @UiThread
  public ProductDetailsFragment_ViewBinding(final ProductDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.productDetailsImage = Utils.findRequiredViewAsType(source, R.id.productDetails_image, "field 'productDetailsImage'", ImageView.class);
    target.productDetailsNameTxt = Utils.findRequiredViewAsType(source, R.id.productDetails_name_txt, "field 'productDetailsNameTxt'", TextView.class);
    target.productDetailsPointsTxt = Utils.findRequiredViewAsType(source, R.id.productDetails_points_txt, "field 'productDetailsPointsTxt'", TextView.class);
    target.productDetailsDescriptionTxt = Utils.findRequiredViewAsType(source, R.id.productDetails_description_txt, "field 'productDetailsDescriptionTxt'", TextView.class);
    target.productDetailsAddressEdit = Utils.findRequiredViewAsType(source, R.id.productDetails_address_edit, "field 'productDetailsAddressEdit'", EditText.class);
    // The buy button is looked up once as a plain View. That same reference is cast into the field
    // and kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.productDetails_buy_btn, "field 'productDetailsBuyBtn' and method 'onBuyClicked'");
    target.productDetailsBuyBtn = Utils.castView(view, R.id.productDetails_buy_btn, "field 'productDetailsBuyBtn'", Button.class);
    view2131099960 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap calls onBuyClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productDetailsImage = null;
    target.productDetailsNameTxt = null;
    target.productDetailsPointsTxt = null;
    target.productDetailsDescriptionTxt = null;
    target.productDetailsAddressEdit = null;
    target.productDetailsBuyBtn = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the button
    // can no longer call onBuyClicked.
    view2131099960.setOnClickListener(null);
    view2131099960 = null;
  }
}
