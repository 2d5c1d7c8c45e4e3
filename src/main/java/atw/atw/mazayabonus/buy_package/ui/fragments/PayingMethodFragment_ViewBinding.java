/*
 * Connects PayingMethodFragment's annotated fields and click methods to views in its inflated
 * layout, and later undoes that. The constructor looks up the four ids in the source view, assigns
 * them to the fragment's fields and wires both buttons to the fragment's click methods; Utils
 * fails fast if a view is missing or has the wrong type. ButterKnife.bind in the fragment's
 * onCreateView builds this object and returns it as the Unbinder that onDestroyView calls. unbind
 * may run once: it nulls the fields and click listeners, and a second call throws
 * IllegalStateException.
 */
package atw.atw.mazayabonus.buy_package.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayingMethodFragment_ViewBinding implements Unbinder {
  private PayingMethodFragment target;

  /**
   * The button views are kept here so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View viewPayingOnlineBtn;
  private View viewPayingPointsBtn;

  @UiThread
  public PayingMethodFragment_ViewBinding(final PayingMethodFragment target, View source) {
    this.target = target;

    target.payingImage = Utils.findRequiredViewAsType(source, R.id.paying_image, "field 'payingImage'", ImageView.class);
    View view;
    // The description strings only feed the exception message raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.paying_online_btn, "field 'payingOnlineBtn' and method 'onPayingOnlineBtnClicked'");
    target.payingOnlineBtn = Utils.castView(view, R.id.paying_online_btn, "field 'payingOnlineBtn'", Button.class);
    viewPayingOnlineBtn = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap yields one
    // onPayingOnlineBtnClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayingOnlineBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.paying_points_btn, "field 'payingPointsBtn' and method 'onPayingPointsBtnClicked'");
    target.payingPointsBtn = Utils.castView(view, R.id.paying_points_btn, "field 'payingPointsBtn'", Button.class);
    viewPayingPointsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayingPointsBtnClicked();
      }
    });
    target.payingProgress = Utils.findRequiredViewAsType(source, R.id.paying_progress, "field 'payingProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayingMethodFragment target = this.target;
    // Clearing target first makes a repeated unbind fail on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payingImage = null;
    target.payingOnlineBtn = null;
    target.payingPointsBtn = null;
    target.payingProgress = null;

    // The anonymous listeners capture the fragment, so detaching them stops the buttons from
    // holding it.
    viewPayingOnlineBtn.setOnClickListener(null);
    viewPayingOnlineBtn = null;
    viewPayingPointsBtn.setOnClickListener(null);
    viewPayingPointsBtn = null;
  }
}
