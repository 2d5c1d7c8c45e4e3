/*
 * Connects SettingPermissoinFragment to its layout: the constructor looks up the two checkboxes
 * and the save button in the source view, casts them into the fragment's fields and wires each
 * click to its handler method. Each bound view is also held in its own field so unbind can later
 * remove its listener. unbind clears both the fragment's fields and those listeners, and may run
 * only once per binding.
 */
package atw.atw.mazayabonus.setting_permission.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingPermissoinFragment_ViewBinding implements Unbinder {
  private SettingPermissoinFragment target;

  private View view2131296644;

  private View view2131296643;

  private View view2131296645;

  @UiThread
  public SettingPermissoinFragment_ViewBinding(final SettingPermissoinFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the view tree; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.permission_location_nearby_check, "field 'permissionLocationNearbyCheck' and method 'onPermissionLocationNearbyCheckClicked'");
    target.permissionLocationNearbyCheck = Utils.castView(view, R.id.permission_location_nearby_check, "field 'permissionLocationNearbyCheck'", CheckBox.class);
    view2131296644 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPermissionLocationNearbyCheckClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_location_country_check, "field 'permissionLocationCountryCheck' and method 'onPermissionLocationCountryCheckClicked'");
    target.permissionLocationCountryCheck = Utils.castView(view, R.id.permission_location_country_check, "field 'permissionLocationCountryCheck'", CheckBox.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPermissionLocationCountryCheckClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_save_btn, "field 'permissionSaveBtn' and method 'onViewClicked'");
    target.permissionSaveBtn = Utils.castView(view, R.id.permission_save_btn, "field 'permissionSaveBtn'", Button.class);
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPermissoinFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners removed so that neither the fragment nor the views keep the
    // other reachable after the fragment's view is gone.
    target.permissionLocationNearbyCheck = null;
    target.permissionLocationCountryCheck = null;
    target.permissionSaveBtn = null;

    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
  }
}
