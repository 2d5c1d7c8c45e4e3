/*
 * Holds the view lookups for one discount row. The constructor finds the image, value text and
 * progress bar in the row view by id and stores them on the holder, failing if any is missing or
 * has another type. unbind clears the three fields and may run only once.
 */
package atw.atw.mazayabonus.discounts.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DiscountsAdapter$DiscountsViewHolder_ViewBinding implements Unbinder {
  private DiscountsAdapter.DiscountsViewHolder target;

  @UiThread
  public DiscountsAdapter$DiscountsViewHolder_ViewBinding(DiscountsAdapter.DiscountsViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.discount_item_img, "field 'img'", ImageView.class);
    target.valueTxt = Utils.findRequiredViewAsType(source, R.id.discount_item_value_txt, "field 'valueTxt'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.discount_item_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountsAdapter.DiscountsViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.valueTxt = null;
    target.progressBar = null;
  }
}
