/*
 * Connects a package row holder's fields to the views of its row layout and later releases them.
 * The constructor looks up four views by id in source and casts each one to its field's type.
 * Unbind can run only once, and it drops both the holder reference and the view references.
 */
package atw.atw.mazayabonus.packages.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PackagesAdapter$PackageViewHolder_ViewBinding implements Unbinder {
  private PackagesAdapter.PackageViewHolder target;

  @UiThread
  public PackagesAdapter$PackageViewHolder_ViewBinding(PackagesAdapter.PackageViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.packageImage = Utils.findRequiredViewAsType(source, R.id.package_item_image, "field 'packageImage'", ImageView.class);
    target.packageName = Utils.findRequiredViewAsType(source, R.id.package_item_name, "field 'packageName'", TextView.class);
    target.descriptionTxt = Utils.findRequiredViewAsType(source, R.id.package_item_details, "field 'descriptionTxt'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.package_item_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackagesAdapter.PackageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packageImage = null;
    target.packageName = null;
    target.descriptionTxt = null;
    target.progressBar = null;
  }
}
