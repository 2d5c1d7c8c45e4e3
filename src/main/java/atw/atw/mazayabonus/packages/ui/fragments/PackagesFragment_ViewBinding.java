/*
 * Fills each view field of PackagesFragment by finding its id in the inflated layout and casting
 * the result to the field's declared type. The fragment calls unbind when its view is destroyed,
 * which clears the same fields. Only the fields marked with BindView are touched; every other
 * field of the fragment is left as it is.
 */
package atw.atw.mazayabonus.packages.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PackagesFragment_ViewBinding implements Unbinder {
  private PackagesFragment target;

  @UiThread
  public PackagesFragment_ViewBinding(PackagesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or points to a view of
    // another type; the quoted field name is used in that error message.
    target.packagesRecycler = Utils.findRequiredViewAsType(source, R.id.packages_recycler, "field 'packagesRecycler'", RecyclerView.class);
    target.packagesProgress = Utils.findRequiredViewAsType(source, R.id.packages_progress, "field 'packagesProgress'", ProgressBar.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.packagesLoadmoreProgress = Utils.findRequiredViewAsType(source, R.id.packages_loadmore_progress, "field 'packagesLoadmoreProgress'", ProgressBar.class);
    target.packagesNotFoundTxt = Utils.findRequiredViewAsType(source, R.id.packages_notFound_txt, "field 'packagesNotFoundTxt'", TextView.class);
    target.shopPackageLayout = Utils.findRequiredViewAsType(source, R.id.shop_package_layout, "field 'shopPackageLayout'", LinearLayout.class);
    target.shopProductsLayout = Utils.findRequiredViewAsType(source, R.id.shop_products_layout, "field 'shopProductsLayout'", LinearLayout.class);
    target.productsRecycler = Utils.findRequiredViewAsType(source, R.id.products_recycler, "field 'productsRecycler'", RecyclerView.class);
    target.shopPointsLayout = Utils.findRequiredViewAsType(source, R.id.shop_points_layout, "field 'shopPointsLayout'", LinearLayout.class);
    target.pointsRecycler = Utils.findRequiredViewAsType(source, R.id.points_recycler, "field 'pointsRecycler'", RecyclerView.class);
    target.pointsNotFound = Utils.findRequiredViewAsType(source, R.id.tvPointsNotFound, "field 'pointsNotFound'", TextView.class);
    target.packageNotFound = Utils.findRequiredViewAsType(source, R.id.tvPackagesNotFound, "field 'packageNotFound'", TextView.class);
    target.productNotFound = Utils.findRequiredViewAsType(source, R.id.tvProductsNotFound, "field 'productNotFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackagesFragment target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the destroyed view tree be garbage-collected while the
    // fragment instance itself lives on.
    target.packagesRecycler = null;
    target.packagesProgress = null;
    target.swipe = null;
    target.packagesLoadmoreProgress = null;
    target.packagesNotFoundTxt = null;
    target.shopPackageLayout = null;
    target.shopProductsLayout = null;
    target.productsRecycler = null;
    target.shopPointsLayout = null;
    target.pointsRecycler = null;
    target.pointsNotFound = null;
    target.packageNotFound = null;
    target.productNotFound = null;
  }
}
