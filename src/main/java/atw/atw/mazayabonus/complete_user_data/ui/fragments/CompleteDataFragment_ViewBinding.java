/*
 * Binds a CompleteDataFragment to its layout. The constructor looks up each required view in the
 * source hierarchy and stores it in the fragment's fields. On three of those views it attaches
 * click listeners that forward to fragment methods. unbind() reverses this: it clears the
 * fragment's fields, removes the listeners and drops the stored views. Run the constructor on the
 * UI thread before the fragment uses its views, and call unbind() once afterwards, because a
 * second call throws.
 */
package atw.atw.mazayabonus.complete_user_data.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompleteDataFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind(). After that it is null, which is how a repeated unbind()
     * is detected.
     */
    private CompleteDataFragment target;

    /**
     * These three fields keep the clickable views so that unbind() can still remove their
     * listeners after the fragment's own fields have been nulled.
     */
    private View view2131296554;
    private View view2131296565;
    private View view2131296406;

    @UiThread
    public CompleteDataFragment_ViewBinding(final CompleteDataFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent from source or the view has another
        // class. The description string names the field in that failure.
        target.completePasswordEdittxt = Utils.findRequiredViewAsType(source, R.id.complete_password_edittxt, "field 'completePasswordEdittxt'", EditText.class);
        target.completeEmailInputlayout = Utils.findRequiredViewAsType(source, R.id.complete_email_inputlayout, "field 'completeEmailInputlayout'", TextInputLayout.class);
        target.completeRepasswordEdittxt = Utils.findRequiredViewAsType(source, R.id.complete_repassword_edittxt, "field 'completeRepasswordEdittxt'", EditText.class);
        // Each clickable view is looked up once and used three ways: it is cast into the fragment
        // field, kept for unbind(), and given a listener.
        view = Utils.findRequiredView(source, R.id.login_agreement_checkbox, "field 'loginAgreementCheckbox' and method 'onLoginAgreementCheckboxClicked'");
        target.loginAgreementCheckbox = Utils.castView(view, R.id.login_agreement_checkbox, "field 'loginAgreementCheckbox'", CheckBox.class);
        view2131296554 = view;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
        // handled, so a quick double tap calls the fragment method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginAgreementCheckboxClicked();
            }
        });
        target.completeEmailEdittxt = Utils.findRequiredViewAsType(source, R.id.complete_email_edittxt, "field 'completeEmailEdittxt'", EditText.class);
        target.completeMembershipSpn = Utils.findRequiredViewAsType(source, R.id.complete_membership_spn, "field 'completeMembershipSpn'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.login_showmore_txt, "field 'loginShowmoreTxt' and method 'onLoginShowmoreTxtClicked'");
        target.loginShowmoreTxt = Utils.castView(view, R.id.login_showmore_txt, "field 'loginShowmoreTxt'", TextView.class);
        view2131296565 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginShowmoreTxtClicked();
            }
        });
        // Clicks on the submit button are routed to the fragment's onViewClicked.
        view = Utils.findRequiredView(source, R.id.complete_submit_btn, "field 'completeSubmitBtn' and method 'onViewClicked'");
        target.completeSubmitBtn = Utils.castView(view, R.id.complete_submit_btn, "field 'completeSubmitBtn'", Button.class);
        view2131296406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.completePasswordInputlayout = Utils.findRequiredViewAsType(source, R.id.complete_password_inputlayout, "field 'completePasswordInputlayout'", TextInputLayout.class);
        target.completeRepasswordInputlayout = Utils.findRequiredViewAsType(source, R.id.complete_repassword_inputlayout, "field 'completeRepasswordInputlayout'", TextInputLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteDataFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.completePasswordEdittxt = null;
        target.completeEmailInputlayout = null;
        target.completeRepasswordEdittxt = null;
        target.loginAgreementCheckbox = null;
        target.completeEmailEdittxt = null;
        target.completeMembershipSpn = null;
        target.loginShowmoreTxt = null;
        target.completeSubmitBtn = null;
        target.completePasswordInputlayout = null;
        target.completeRepasswordInputlayout = null;

        // The anonymous listeners capture the fragment, so removing them stops these views from
        // keeping it reachable.
        view2131296554.setOnClickListener(null);
        view2131296554 = null;
        view2131296565.setOnClickListener(null);
        view2131296565 = null;
        view2131296406.setOnClickListener(null);
        view2131296406 = null;
    }
}
