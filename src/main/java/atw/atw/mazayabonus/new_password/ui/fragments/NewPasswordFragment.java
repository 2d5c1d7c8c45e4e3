/*
 * Screen where the user enters a reset code and a new password twice, then submits them to change
 * the password. onCreateView binds the views with ButterKnife and attaches the presenter;
 * onDestroyView unbinds and detaches it. The send button builds a NewPassBody and hands it to the
 * presenter, which calls back through the NewPassView methods. Field errors land on the matching
 * EditText, other errors appear in a Snackbar, and on success the returned API token is stored and
 * the home screen opens. Loading state is shown by the host activity, which must implement
 * ProgressListner.
 */
package atw.atw.mazayabonus.new_password.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.new_password.model.dto.NewPassBody;
import atw.atw.mazayabonus.new_password.model.dto.NewPassResponse;
import atw.atw.mazayabonus.new_password.ui.presenter.NewPassPresenter;
import atw.atw.mazayabonus.new_password.ui.presenter.NewPassPresenterImpl;
import atw.atw.mazayabonus.new_password.ui.view.NewPassView;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.App;
import atw.atw.mazayabonus.utils.MyTextWatcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Locale;

public class NewPasswordFragment extends BaseFragment<NewPassPresenter> implements NewPassView {
    /**
     * Passed with each request; the loading callbacks here receive it but do not use it.
     */
    private static final int REQ_CODE = 1;
    @BindView(R.id.newpass_code_edit)
    EditText newpassCodeEdit;
    @BindView(R.id.newpass_edit)
    EditText newpassEdit;
    @BindView(R.id.code_send_btn)
    Button codeSendBtn;
    @BindView(R.id.newpass_progress)
    ProgressBar newpassProgress;
    /**
     * Host activity, set in onAttach; showLoading and hideLoading call it directly.
     */
    ProgressListner progressListner;
    @BindView(R.id.renewpass_edit)
    EditText renewpassEdit;
    @BindView(R.id.newpass_inputlayout)
    TextInputLayout newpassInputlayout;
    @BindView(R.id.renewpass_inputlayout)
    TextInputLayout renewpassInputlayout;
    Unbinder unbinder;
    /**
     * Created when the fragment is constructed, with App.app as its context rather than the host
     * activity.
     */
    SharedPreferenceManagerImpl sharedPreferenceManager=new SharedPreferenceManagerImpl(App.app);
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_password, container, false);
        unbinder=ButterKnife.bind(this,view);
        // Attached after binding, so the view fields are set before any presenter callback can use
        // them.
        getPresenter().onAttach(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first password field gets its own watcher, tied to its input layout.
        newpassEdit.addTextChangedListener(new MyTextWatcher(newpassEdit, newpassInputlayout, getActivity()));
        renewpassEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the error only when the repeat is non-blank and exactly equals the first
                // field; for example, "abc1" against "abc" shows not_matched. Only edits to this
                // field rerun the check, so changing the first field afterwards leaves the old
                // state in place.
                if (renewpassEdit.getText().toString().trim().length()!=0 && renewpassEdit.getText().toString().equals(newpassEdit.getText().toString()))
                    renewpassInputlayout.setErrorEnabled(false);
                else
                    renewpassInputlayout.setError(getActivity().getString(R.string.not_matched));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views first, then detaches the presenter from this view.
        unbinder.unbind();
        getPresenter().onDetach();
    }

    @Override
    protected NewPassPresenter createPresenter() {
        return new NewPassPresenterImpl();
    }

    @OnClick(R.id.code_send_btn)
    public void onSendViewClicked() {
        // The raw texts are sent untrimmed along with the device language, such as "en" or "ar".
        getPresenter().getNewPass(new NewPassBody(
                newpassCodeEdit.getText().toString(),
                newpassEdit.getText().toString(),
                renewpassEdit.getText().toString(),
                Locale.getDefault().getLanguage()),REQ_CODE);
    }

    @Override
    public void showLoading(int requestCode) {
        progressListner.onShowLoadingprohress();
    }

    @Override
    public void hideLoading(int requestCode) {
        progressListner.onHideLoadingProgress();

    }

    @Override
    public void populateNewPassword(NewPassResponse response) {
        // The returned token is saved first, and then HomeActivity is started; the current
        // activity is left open.
        sharedPreferenceManager.setApiToken(response.getApi_token());
        startActivity(new Intent(getActivity(), HomeActivity.class));
    }

    @Override
    public void codeError(String message) {
        newpassCodeEdit.setError(message);
    }

    @Override
    public void newPasswordError(String message) {
        newpassEdit.setError(message);
    }

    @Override
    public void responseError(String response) {
        // Uses the fragment's root view as the Snackbar anchor.
        Snackbar.make(getView(),response,Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void renewPasswordError(String message) {
        renewpassEdit.setError(message);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host cannot receive loading callbacks, instead of failing
        // later on a null listener.
        if (context instanceof ProgressListner) {
            progressListner = (ProgressListner) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement InteractionListener");
        }
    }
}
