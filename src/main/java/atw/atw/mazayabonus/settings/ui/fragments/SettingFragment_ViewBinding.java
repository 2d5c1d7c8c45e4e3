/*
 * Binding class that connects SettingFragment's four clickable layouts and the plain
 * settingNotifyView to the inflated settings layout, and undoes this on unbind. Each clickable
 * layout is found, cast to LinearLayout, kept in a private field and given a debounced listener
 * that calls one fragment method.
 */
package atw.atw.mazayabonus.settings.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View settingNotifyLayoutView;
  private View settingLanguageLayoutView;
  private View settingPermissionLayoutView;
  private View settingDeleteAccountLayoutView;

  /**
   * Runs on the UI thread; a missing id or a wrong view type in the layout makes findRequiredView
   * or castView throw with the field name in the message.
   */
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.setting_notify_layout, "field 'settingNotifyLayout' and method 'onSettingNotifyLayoutClicked'");
    target.settingNotifyLayout = Utils.castView(view, R.id.setting_notify_layout, "field 'settingNotifyLayout'", LinearLayout.class);
    settingNotifyLayoutView = view;
    // DebouncingOnClickListener drops taps that follow too closely, so a quick double tap does not
    // add the configuration screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSettingNotifyLayoutClicked();
      }
    });
    // settingNotifyView needs no cast or listener because the fragment declares it as a plain View
    // with no click handler.
    target.settingNotifyView = Utils.findRequiredView(source, R.id.setting_notify_view, "field 'settingNotifyView'");
    view = Utils.findRequiredView(source, R.id.setting_language_layout, "field 'settingLanguageLayout' and method 'onSettingLanguageLayoutClicked'");
    target.settingLanguageLayout = Utils.castView(view, R.id.setting_language_layout, "field 'settingLanguageLayout'", LinearLayout.class);
    settingLanguageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSettingLanguageLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_permission_layout, "field 'settingPermissionLayout' and method 'onSettingPermissionLayoutClicked'");
    target.settingPermissionLayout = Utils.castView(view, R.id.setting_permission_layout, "field 'settingPermissionLayout'", LinearLayout.class);
    settingPermissionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSettingPermissionLayoutClicked();
      }
    });
    // The delete-account row maps to the fragment's onViewClicked, which opens the confirmation
    // dialog.
    view = Utils.findRequiredView(source, R.id.setting_delete_account_layout, "field 'settingDeleteAccountLayout' and method 'onViewClicked'");
    target.settingDeleteAccountLayout = Utils.castView(view, R.id.setting_delete_account_layout, "field 'settingDeleteAccountLayout'", LinearLayout.class);
    settingDeleteAccountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views of the destroyed layout.
    target.settingNotifyLayout = null;
    target.settingNotifyView = null;
    target.settingLanguageLayout = null;
    target.settingPermissionLayout = null;
    target.settingDeleteAccountLayout = null;

    // Each stored layout view has its listener removed, so it no longer reaches the fragment
    // through the anonymous listener.
    settingNotifyLayoutView.setOnClickListener(null);
    settingNotifyLayoutView = null;
    settingLanguageLayoutView.setOnClickListener(null);
    settingLanguageLayoutView = null;
    settingPermissionLayoutView.setOnClickListener(null);
    settingPermissionLayoutView = null;
    settingDeleteAccountLayoutView.setOnClickListener(null);
    settingDeleteAccountLayoutView = null;
  }
}
