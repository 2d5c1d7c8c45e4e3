/*
 * Email-entry step of password reset: the user types an email, a local pattern check runs, and on
 * success the presenter sends the request. The presenter answers through the ResetPassView
 * callbacks, which show the host's progress bar, set field errors, show Snackbars or push
 * NewPasswordFragment into the host container. The host must implement ProgressListner, which
 * onAttach checks before any view exists.
 */
package atw.atw.mazayabonus.reset_password.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.new_password.ui.fragments.NewPasswordFragment;
import atw.atw.mazayabonus.reset_password.model.dto.ResetPassBody;
import atw.atw.mazayabonus.reset_password.model.dto.ResetPassResponse;
import atw.atw.mazayabonus.reset_password.ui.presenter.ResetPassPresenter;
import atw.atw.mazayabonus.reset_password.ui.presenter.ResetPassPresenterImpl;
import atw.atw.mazayabonus.reset_password.ui.view.ResetPassView;
import atw.atw.mazayabonus.utils.AddFragmentUtill;
import atw.atw.mazayabonus.utils.MyTextWatcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Locale;

public class ResetPasswordFragment extends BaseFragment<ResetPassPresenter> implements ResetPassView {

    @BindView(R.id.code_email_edit)
    EditText codeEmailEdit;
    @BindView(R.id.code_send_btn)
    Button codeSendBtn;
    @BindView(R.id.code_progress)
    ProgressBar codeProgress;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.code_main_layout)
    RelativeLayout codeMainLayout;
    /**
     * Local check before any network call.
     */
    String emailPatternString = "[a-zA-Z0-9._-]+@[a-zA-Z0-9._-]+\\.+[a-zA-Z0-9._-]+";
    @BindView(R.id.code_scroll)
    ScrollView codeScroll;
    @BindView(R.id.code_email_inputlayout)
    TextInputLayout codeEmailInputlayout;

    ProgressListner progressListner;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter gets this fragment as its view each time the view is built, and
        // onDestroyView detaches it again.
        getPresenter().onAttach(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /*focus on view and pres key watcher*/
        codeEmailEdit.addTextChangedListener(new MyTextWatcher(codeEmailEdit,codeEmailInputlayout,getActivity()));
        // Clearing the transformation method drops the button style's all-caps transform, so the
        // label shows in its own case.
        codeSendBtn.setTransformationMethod(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        getPresenter().onDetach();
    }

    @OnClick(R.id.code_send_btn)
    public void onViewClicked() {
        if (!codeEmailEdit.getText().toString().matches(emailPatternString)) {
            codeEmailEdit.setError(getString(R.string.must_valid_email));
        } else getPresenter().getSendEmail(new ResetPassBody(codeEmailEdit.getText().toString(), Locale.getDefault().getLanguage()), 1);
    }
    @Override
    protected ResetPassPresenter createPresenter() {
        return new ResetPassPresenterImpl();
    }

    @Override
    public void showLoading(int reqCode) {
        // Scrolls to the top of the main layout before showing the progress bar, which belongs to
        // the host activity.
        codeScroll.scrollTo(0, codeMainLayout.getTop());
        progressListner.onShowLoadingprohress();
    }

    @Override
    public void hideLoading(int reqCode) {
        progressListner.onHideLoadingProgress();
    }

    @Override
    public void emailError(String error) {
        codeEmailEdit.setError(error);
    }


    @Override
    public void populateSendEmail(ResetPassResponse resetPassRespone) {
        /*Move to the new password screen*/
        AddFragmentUtill.addFragment(getActivity().getSupportFragmentManager(), new NewPasswordFragment(), R.id.replaceWithResetPasswordFrag, true);

    }

    @Override
    public void sendEmailError(String error) {
        // The Snackbar is anchored to this fragment's root view, so it needs the view to still
        // exist.
        Snackbar.make(getView(), error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void emailAlreadyExist(String message) {
        // A response with code 300 also moves on to the new-password step, then shows the server's
        // message.
        AddFragmentUtill.addFragment(getActivity().getSupportFragmentManager(),new NewPasswordFragment(),R.id.replaceWithResetPasswordFrag,true);
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so progressListner is set before any showLoading
        // call; a host without ProgressListner fails fast here.
        if(!(context instanceof ProgressListner)){
            throw new RuntimeException(context.toString()+" must implement InteractionListener");
        }
        progressListner=(ProgressListner)context;
    }
}
