/*
 * Screen where the user changes their password. onCreateView inflates the layout, binds the views
 * with ButterKnife and attaches this fragment to the presenter. onViewCreated then tints the done
 * button to match the membership. A click on the done button sends the token, the old and new
 * passwords, the device language and the confirmation text to the presenter. The presenter answers
 * through the view methods: loading goes to the host activity's ProgressListner, field errors go
 * onto the edit texts, and a snackbar shows the result. onDestroyView undoes the binding and the
 * attach made in onCreateView.
 */
package atw.atw.mazayabonus.edit_password.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.edit_password.model.EditPassBody;
import atw.atw.mazayabonus.edit_password.model.EditPassResponse;
import atw.atw.mazayabonus.edit_password.ui.presenter.EditPasswordPresenter;
import atw.atw.mazayabonus.edit_password.ui.presenter.EditPasswordPresenterImpl;
import atw.atw.mazayabonus.edit_password.ui.view.EditPasswordView;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.App;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Locale;

public class EditPasswordFragment extends BaseFragment<EditPasswordPresenter> implements EditPasswordView {

    /**
     * The fragment's only request code; the loading callbacks here receive it but ignore it.
     */
    private static final int REQ_CODE = 1;
    @BindView(R.id.editPass_old_edit)
    EditText editPassOldEdit;
    @BindView(R.id.editPass_new_edit)
    EditText editPassNewEdit;
    @BindView(R.id.editPass_confirmNew_edit)
    EditText editPassConfirmNewEdit;
    @BindView(R.id.editPass_linear_layout)
    LinearLayout editPassLinearLayout;
    @BindView(R.id.editPass_done_btn)
    Button editPassDoneBtn;
    @BindView(R.id.editPass_progress)
    ProgressBar editPassProgress;
    Unbinder unbinder;
    ProgressListner progressListner;
    /**
     * Created when the fragment instance is built, from whatever App.app holds at that moment.
     */
    SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(App.app);


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Attaching after binding means any callback the presenter makes already finds the view
        // fields set.
        getPresenter().onAttach(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must follow the bind in onCreateView because it changes the bound done button.
        checkTheme(sharedPreferenceManager);
        // Clearing the transformation method stops the button's default all-caps display, so its
        // text shows as written.
        editPassDoneBtn.setTransformationMethod(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ProgressListner, otherwise attaching fails at once;
        // because of this, showLoading and hideLoading can use progressListner without a check.
        if (context instanceof ProgressListner) {
            progressListner = ((ProgressListner) context);
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement InteractionListener");
        }
    }

    /**
     * Membership "g" selects the gold_dark colour and "p" the platinum_dark colour; any other
     * value leaves the layout's default background.
     */
    private void checkTheme(SharedPreferenceManagerImpl sharedPreferenceManager) {
        if (sharedPreferenceManager.getMembership().equals("g")) {
            editPassDoneBtn.setBackgroundResource(R.color.gold_dark);
        } else if (sharedPreferenceManager.getMembership().equals("p")) {
            editPassDoneBtn.setBackgroundResource(R.color.platinum_dark);
        }
    }

    @Override
    protected EditPasswordPresenter createPresenter() {
        return new EditPasswordPresenterImpl();
    }

    @Override
    public void showLoading(int requestCode) {
        // The activity's progress indicator is used here, not the editPassProgress bar in this
        // layout.
        progressListner.onShowLoadingprohress();
    }

    @Override
    public void hideLoading(int requestCode) {
        progressListner.onHideLoadingProgress();

    }

    @Override
    public void populateEditPassword(EditPassResponse response) {
        // On success it shows the message and pops the back stack, which leaves this screen.
        Snackbar.make(getView(), getString(R.string.success_editing), Snackbar.LENGTH_LONG).show();
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void editPasswordError(String errorMsg) {
        Snackbar.make(getView(), errorMsg,
                Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void oldPasswordError(String errorMsg) {
        editPassOldEdit.setError(errorMsg);
    }

    @Override
    public void newPasswordError(String errorMsg) {
        editPassNewEdit.setError(errorMsg);
    }

    @Override
    public void confirmNewPasswordError(String errorMsg) {
        editPassConfirmNewEdit.setError(errorMsg);

    }

    /**
     * This error goes on the new-password field, the same field newPasswordError uses.
     */
    @Override
    public void passowrdError(String errorMsg) {
        editPassNewEdit.setError(errorMsg);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the fields bound in onCreateView, and detaching the presenter ends the
        // attach made there.
        unbinder.unbind();
        getPresenter().onDetach();
    }

    @OnClick(R.id.editPass_done_btn)
    public void onViewClicked() {
        // The confirmation text is passed beside the body, not inside it, so only the token, the
        // two passwords and the language go into EditPassBody.
        getPresenter().egtEditPassword(new EditPassBody(sharedPreferenceManager.getApiToken(),
                        editPassOldEdit.getText().toString(),
                        editPassNewEdit.getText().toString(),
                        Locale.getDefault().getLanguage()

                ),
                EditPasswordFragment.REQ_CODE, editPassConfirmNewEdit.getText().toString());
    }
}
