/*
 * Connects a HistoryViewHolder's four view fields to the views in its row. The constructor looks
 * up each one by id and type in the row view, and unbind sets all four back to null. It holds the
 * holder until unbind, so a second unbind throws IllegalStateException.
 */
package atw.atw.mazayabonus.history.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the history row's image and three TextViews by id; each id must be in history_item.
 */
public class HistoryAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.HistoryViewHolder target;

  @UiThread
  public HistoryAdapter$HistoryViewHolder_ViewBinding(HistoryAdapter.HistoryViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row lacks the id or the view is of another type, so the
    // row layout and these ids must stay in step.
    target.image = Utils.findRequiredViewAsType(source, R.id.history_item_img, "field 'image'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.history_item_name_txt, "field 'nameTxt'", TextView.class);
    target.vendorTxt = Utils.findRequiredViewAsType(source, R.id.history_item_vendor_txt, "field 'vendorTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.history_item_date_txt, "field 'dateTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.HistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.image = null;
    target.nameTxt = null;
    target.vendorTxt = null;
    target.dateTxt = null;
  }
}
