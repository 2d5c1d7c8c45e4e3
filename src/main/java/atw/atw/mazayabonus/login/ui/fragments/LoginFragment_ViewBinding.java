/*
 * Connects a LoginFragment to the views in its layout, routes clicks on five of those views to the
 * fragment's handler methods, and undoes all of this on unbind. The constructor looks up each view
 * in the given root and stores it in the fragment's field. For each clickable view it also keeps
 * the view here, so that its listener can be removed later. unbind is meant to be called once
 * after construction, and a second call throws.
 */
package atw.atw.mazayabonus.login.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import atw.atw.mazayabonus.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * This is the fragment whose fields get filled. unbind sets it to null, which is how a
     * repeated unbind is detected.
     */
    private LoginFragment target;

    /**
     * These are the clickable views, kept only so unbind can detach their listeners. Each is set
     * in the constructor and cleared in unbind.
     */
    private View view7f09012b;
    private View view7f09012f;
    private View view7f09012e;
    private View view7f090136;
    private View view7f090134;
    /**
     * Each lookup throws if the id is not in source or the view has another type, and the quoted
     * description goes into the message. A layout that drops or retypes any of these ten views
     * therefore fails here, at bind time.
     */
    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        target.loginEmailEdit = Utils.findRequiredViewAsType(source, R.id.login_email_edit, "field 'loginEmailEdit'", EditText.class);
        target.loginPasswordEdit = Utils.findRequiredViewAsType(source, R.id.login_password_edit, "field 'loginPasswordEdit'", EditText.class);
        // A view that both fills a field and takes a click is found once as a plain View and then
        // cast, so one lookup serves both the field and its listener.
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onLoginBtnClicked'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
        view7f09012b = view;
        // The debouncing listener ignores a click that comes right after another one, so a quick
        // double tap calls onLoginBtnClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_forgotpass_txt, "field 'loginForgotpassTxt' and method 'onLoginForgotpassTxtClicked'");
        target.loginForgotpassTxt = Utils.castView(view, R.id.login_forgotpass_txt, "field 'loginForgotpassTxt'", TextView.class);
        view7f09012f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginForgotpassTxtClicked();
            }
        });
        target.loginProgress = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'loginProgress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.login_facebook_img, "field 'loginFacebookImg' and method 'onLoginFacebookImgClicked'");
        target.loginFacebookImg = Utils.castView(view, R.id.login_facebook_img, "field 'loginFacebookImg'", ImageView.class);
        view7f09012e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginFacebookImgClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_twitter_img, "field 'loginTwitterImg' and method 'onLoginTwitterImgClicked'");
        target.loginTwitterImg = Utils.castView(view, R.id.login_twitter_img, "field 'loginTwitterImg'", ImageView.class);
        view7f090136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginTwitterImgClicked();
            }
        });
        // The register text is routed to onViewClicked rather than to a handler named after it, so
        // renaming that method in the fragment means changing this call too.
        view = Utils.findRequiredView(source, R.id.login_register_txt, "field 'loginRegisterTxt' and method 'onViewClicked'");
        target.loginRegisterTxt = Utils.castView(view, R.id.login_register_txt, "field 'loginRegisterTxt'", TextView.class);
        view7f090134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.loginEmailInputlayout = Utils.findRequiredViewAsType(source, R.id.login_email_inputlayout, "field 'loginEmailInputlayout'", TextInputLayout.class);
        target.loginPasswordInputlayout = Utils.findRequiredViewAsType(source, R.id.login_password_inputlayout, "field 'loginPasswordInputlayout'", TextInputLayout.class);
    }

    /**
     * Reads and clears target first, so any later call hits the exception. It then nulls every
     * fragment field and removes each click listener, so the views no longer reach the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginEmailEdit = null;
        target.loginPasswordEdit = null;
        target.loginBtn = null;
        target.loginForgotpassTxt = null;
        target.loginProgress = null;
        target.loginFacebookImg = null;
        target.loginTwitterImg = null;
        target.loginRegisterTxt = null;
        target.loginEmailInputlayout = null;
        target.loginPasswordInputlayout = null;

        // Listeners are detached through the kept views, not through the fragment fields, because
        // those fields were just set to null above.
        view7f09012b.setOnClickListener(null);
        view7f09012b = null;
        view7f09012f.setOnClickListener(null);
        view7f09012f = null;
        view7f09012e.setOnClickListener(null);
        view7f09012e = null;
        view7f090136.setOnClickListener(null);
        view7f090136 = null;
        view7f090134.setOnClickListener(null);
        view7f090134 = null;
    }
}
