/*
 * Binds StoreFinderFragment's branchesProgress field to the progress bar with that id under the
 * given root, and nulls the field on unbind.
 */
package atw.atw.mazayabonus.store_finder_map.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StoreFinderFragment_ViewBinding implements Unbinder {
  private StoreFinderFragment target;

  @UiThread
  public StoreFinderFragment_ViewBinding(StoreFinderFragment target, View source) {
    this.target = target;

    // Throws if the root has no view with this id, or if that view is not a ProgressBar.
    target.branchesProgress = Utils.findRequiredViewAsType(source, R.id.branches_progress, "field 'branchesProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFinderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws IllegalStateException.
    this.target = null;

    target.branchesProgress = null;
  }
}
