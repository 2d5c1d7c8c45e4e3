/*
 * Binding class that wires LanguageSheetFragment's annotated fields and click handlers to the
 * inflated sheet layout, and removes them again on unbind.
 */
package atw.atw.mazayabonus.settings.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LanguageSheetFragment_ViewBinding implements Unbinder {
  private LanguageSheetFragment target;

  private View egyptLayoutView;
  private View saudiLayoutView;

  /**
   * Looks up each required view in source; a missing id or a view of the wrong type makes the
   * lookup fail with a message naming the field.
   */
  @UiThread
  public LanguageSheetFragment_ViewBinding(final LanguageSheetFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.egypt_layout, "field 'egyptLayout', method 'onViewClicked', and method 'onEgyptLayouClicked'");
    target.egyptLayout = Utils.castView(view, R.id.egypt_layout, "field 'egyptLayout'", RelativeLayout.class);
    egyptLayoutView = view;
    // Each country row gets one debounced listener that first calls the generic onViewClicked and
    // then the row-specific handler, so both annotated methods run on every tap, in that order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
        target.onEgyptLayouClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.saudi_layout, "field 'saudiLayout', method 'onViewClicked', and method 'onSaudiLayouClicked'");
    target.saudiLayout = Utils.castView(view, R.id.saudi_layout, "field 'saudiLayout'", RelativeLayout.class);
    saudiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
        target.onSaudiLayouClicked();
      }
    });
    // The check icons are bound as fields only, with no listeners, so unbind just nulls them.
    target.checkEgypt = Utils.findRequiredViewAsType(source, R.id.check_egy, "field 'checkEgypt'", ImageView.class);
    target.checkSaudi = Utils.findRequiredViewAsType(source, R.id.check_saudi, "field 'checkSaudi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSheetFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.egyptLayout = null;
    target.saudiLayout = null;
    target.checkEgypt = null;
    target.checkSaudi = null;

    // Removing the listeners stops the row views from calling back into the fragment after unbind.
    egyptLayoutView.setOnClickListener(null);
    egyptLayoutView = null;
    saudiLayoutView.setOnClickListener(null);
    saudiLayoutView = null;
  }
}
