/*
 * Connects ConfigurationFragment's view fields to views in the layout and sends save-button clicks
 * to onViewClicked through a debouncing listener. unbind clears those fields and the click
 * listener, and calling it a second time throws IllegalStateException.
 */
package atw.atw.mazayabonus.configuration.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfigurationFragment_ViewBinding implements Unbinder {
  private ConfigurationFragment target;

  /**
   * Holds the save button so unbind can detach its click listener.
   */
  private View view2131296412;

  @UiThread
  public ConfigurationFragment_ViewBinding(final ConfigurationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.configTxt1 = Utils.findRequiredViewAsType(source, R.id.config_txt1, "field 'configTxt1'", TextView.class);
    target.configSwitchAll = Utils.findRequiredViewAsType(source, R.id.config_switch_all, "field 'configSwitchAll'", Switch.class);
    target.configLinear1 = Utils.findRequiredViewAsType(source, R.id.config_linear1, "field 'configLinear1'", LinearLayout.class);
    target.configRecycler = Utils.findRequiredViewAsType(source, R.id.config_recycler, "field 'configRecycler'", RecyclerView.class);
    // One lookup serves both the configSaveBtn field and the click binding.
    view = Utils.findRequiredView(source, R.id.config_save_btn, "field 'configSaveBtn' and method 'onViewClicked'");
    target.configSaveBtn = Utils.castView(view, R.id.config_save_btn, "field 'configSaveBtn'", Button.class);
    view2131296412 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
    // saves.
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
    ConfigurationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call fail the check above.
    this.target = null;

    target.configTxt1 = null;
    target.configSwitchAll = null;
    target.configLinear1 = null;
    target.configRecycler = null;
    target.configSaveBtn = null;

    // Removing the listener drops the button's reference to the fragment.
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
  }
}
