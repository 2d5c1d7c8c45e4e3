/*
 * Connects TermsFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up both TextViews by id, failing if either is missing or of the wrong type. It
 * also makes the OK view's clicks call onViewClicked through a debouncing listener. unbind
 * reverses all of this and may run only once.
 */
package atw.atw.mazayabonus.terms_and_condition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TermsFragment_ViewBinding implements Unbinder {
    private TermsFragment target;

    /**
     * Kept so unbind can remove the listener from the same view.
     */
    private View termsOkView;

    @UiThread
    public TermsFragment_ViewBinding(final TermsFragment target, View source) {
        this.target = target;

        View view;
        target.termsTxt = Utils.findRequiredViewAsType(source, R.id.terms_txt, "field 'termsTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.terms_ok_txt, "field 'termsOkTxt' and method 'onViewClicked'");
        target.termsOkTxt = Utils.castView(view, R.id.terms_ok_txt, "field 'termsOkTxt'", TextView.class);
        termsOkView = view;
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
        TermsFragment target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.termsTxt = null;
        target.termsOkTxt = null;

        // Detaching the listener stops it from holding the captured fragment.
        termsOkView.setOnClickListener(null);
        termsOkView = null;
    }
}
