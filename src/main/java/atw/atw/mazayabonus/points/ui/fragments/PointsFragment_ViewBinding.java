/*
 * Connects PointsFragment's recycler, empty-state text and not-found image to the views with
 * matching ids in the fragment layout, and clears them in unbind. Each lookup requires the view to
 * exist with the stated type.
 */
package atw.atw.mazayabonus.points.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PointsFragment_ViewBinding implements Unbinder {
  private PointsFragment target;

  @UiThread
  public PointsFragment_ViewBinding(PointsFragment target, View source) {
    this.target = target;

    target.pointsRecycler = Utils.findRequiredViewAsType(source, R.id.points_recycler, "field 'pointsRecycler'", RecyclerView.class);
    target.pointsNoPointsTxt = Utils.findRequiredViewAsType(source, R.id.points_noPoints_txt, "field 'pointsNoPointsTxt'", TextView.class);
    target.pointsNofoundImg = Utils.findRequiredViewAsType(source, R.id.points_nofound_img, "field 'pointsNofoundImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsFragment target = this.target;
    // Calling unbind twice throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointsRecycler = null;
    target.pointsNoPointsTxt = null;
    target.pointsNofoundImg = null;
  }
}
