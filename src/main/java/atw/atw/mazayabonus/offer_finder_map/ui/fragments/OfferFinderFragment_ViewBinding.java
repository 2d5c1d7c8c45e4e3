/*
 * Sets and clears the fragment's one bound view. The constructor looks up offer_finder_message_txt
 * as a TextView, and unbind sets it and the target to null, so a second unbind throws.
 */
package atw.atw.mazayabonus.offer_finder_map.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the message text view; the map fragment is looked up at runtime in populateBranchesMap.
 */
public class OfferFinderFragment_ViewBinding implements Unbinder {
  private OfferFinderFragment target;

  @UiThread
  public OfferFinderFragment_ViewBinding(OfferFinderFragment target, View source) {
    this.target = target;

    // Throws when the view is missing or of another type. The quoted field name is used in that
    // error message.
    target.offerFinderMessageTxt = Utils.findRequiredViewAsType(source, R.id.offer_finder_message_txt, "field 'offerFinderMessageTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferFinderFragment target = this.target;
    // The target set to null doubles as an already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerFinderMessageTxt = null;
  }
}
