/*
 * Connects a PointsViewHolder's four text fields to their views in an item layout and clears them
 * again. The constructor looks up each view by id in the given source view and requires it to
 * exist and to be a TextView. unbind sets the fields to null and can run only once per binding.
 */
package atw.atw.mazayabonus.points.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PointsAdapter$PointsViewHolder_ViewBinding implements Unbinder {
  private PointsAdapter.PointsViewHolder target;

  @UiThread
  public PointsAdapter$PointsViewHolder_ViewBinding(PointsAdapter.PointsViewHolder target,
      View source) {
    this.target = target;

    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.points_item_date_txt, "field 'dateTxt'", TextView.class);
    target.pointsTxt = Utils.findRequiredViewAsType(source, R.id.points_item_txt, "field 'pointsTxt'", TextView.class);
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.points_item_type_txt, "field 'typeTxt'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.points_item_name_txt, "field 'nameTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsAdapter.PointsViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTxt = null;
    target.pointsTxt = null;
    target.typeTxt = null;
    target.nameTxt = null;
  }
}
