/*
 * Connects MyCardFragment's six view fields to the views in an inflated layout, looking each one
 * up by id and checking its type. ButterKnife.bind in the fragment creates this object, and the
 * fragment keeps it as its Unbinder. unbind clears the target reference first and then each field,
 * so an instance can be unbound once; a second unbind throws IllegalStateException.
 */
package atw.atw.mazayabonus.my_card.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyCardFragment_ViewBinding implements Unbinder {
  private MyCardFragment target;

  @UiThread
  public MyCardFragment_ViewBinding(MyCardFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted field name goes into that message.
    target.cardCodeTxt = Utils.findRequiredViewAsType(source, R.id.card_code_txt, "field 'cardCodeTxt'", TextView.class);
    target.cardNameTxt = Utils.findRequiredViewAsType(source, R.id.card_name_txt, "field 'cardNameTxt'", TextView.class);
    target.cardCodeImg = Utils.findRequiredViewAsType(source, R.id.card_code_img, "field 'cardCodeImg'", ImageView.class);
    target.cardMainlayout = Utils.findRequiredViewAsType(source, R.id.card_mainlayout, "field 'cardMainlayout'", RelativeLayout.class);
    target.cardDataLayout = Utils.findRequiredViewAsType(source, R.id.card_data_layout, "field 'cardDataLayout'", RelativeLayout.class);
    target.cardBgImg = Utils.findRequiredViewAsType(source, R.id.card_bg_img, "field 'cardBgImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardCodeTxt = null;
    target.cardNameTxt = null;
    target.cardCodeImg = null;
    target.cardMainlayout = null;
    target.cardDataLayout = null;
    target.cardBgImg = null;
  }
}
