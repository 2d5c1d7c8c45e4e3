/*
 * Holds the view lookups for DiscountsFragment. The constructor finds the recycler, the not-found
 * image and the footer progress bar by id in the fragment's view and assigns them to its fields,
 * failing if any is missing or has the wrong type.
 */
package atw.atw.mazayabonus.discounts.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DiscountsFragment_ViewBinding implements Unbinder {
  private DiscountsFragment target;

  @UiThread
  public DiscountsFragment_ViewBinding(DiscountsFragment target, View source) {
    this.target = target;

    target.discountsRecycler = Utils.findRequiredViewAsType(source, R.id.discounts_recycler, "field 'discountsRecycler'", RecyclerView.class);
    target.noFound = Utils.findRequiredViewAsType(source, R.id.discount_notfound_img, "field 'noFound'", ImageView.class);
    target.discountsMoreProgress = Utils.findRequiredViewAsType(source, R.id.discounts_more_progress, "field 'discountsMoreProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountsFragment target = this.target;
    // unbind sets the three fields to null, and a second call throws because target is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discountsRecycler = null;
    target.noFound = null;
    target.discountsMoreProgress = null;
  }
}
