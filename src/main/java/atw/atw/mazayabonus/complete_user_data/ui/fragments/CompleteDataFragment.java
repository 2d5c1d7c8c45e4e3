/*
 * Lets a user finish a registration started elsewhere by collecting email, password, its repeat
 * and a membership, then sending them with the SignupData from its arguments through
 * CompleteDataPresenter. When the view is created it asks the presenter for the membership list
 * and a payment token. The token builds a BraintreeFragment that reports PayPal results back to
 * this fragment. Submitting a free membership registers at once with an empty nonce, while a
 * priced one first runs a PayPal one-time payment and registers from the nonce callback. A
 * successful registration stores the returned token, settings and user, then opens HomeActivity.
 */
package atw.atw.mazayabonus.complete_user_data.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.DialogButtonListner;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.buy_package.model.dto.TokenResponse;
import atw.atw.mazayabonus.complete_user_data.model.dto.CompleteDataBody;
import atw.atw.mazayabonus.complete_user_data.model.dto.CompleteDataResponse;
import atw.atw.mazayabonus.complete_user_data.model.dto.SignupData;
import atw.atw.mazayabonus.complete_user_data.ui.presenter.CompleteDataPresenter;
import atw.atw.mazayabonus.complete_user_data.ui.presenter.CompleteDataPresenterImpl;
import atw.atw.mazayabonus.complete_user_data.ui.view.CompleteDataView;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.signup.model.dto.Membership;
import atw.atw.mazayabonus.signup.model.dto.MembershipsRespone;
import atw.atw.mazayabonus.terms_and_condition.TermsFragment;
import atw.atw.mazayabonus.utils.App;
import atw.atw.mazayabonus.utils.DialogeUtill;
import atw.atw.mazayabonus.utils.MyTextWatcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.dropin.DropInActivity;
import com.braintreepayments.api.dropin.DropInResult;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;

import java.util.ArrayList;
import java.util.Locale;

/**
 * It serves as its own spinner listener, dialog-button listener and Braintree nonce, cancel and
 * error listener, so all those callbacks arrive on the methods below.
 */
public class CompleteDataFragment extends BaseFragment<CompleteDataPresenter> implements CompleteDataView, AdapterView.OnItemSelectedListener, DialogButtonListner, PaymentMethodNonceCreatedListener, BraintreeCancelListener, BraintreeErrorListener {
    @BindView(R.id.complete_email_edittxt)
    EditText completeEmailEdittxt;
    @BindView(R.id.complete_email_inputlayout)
    TextInputLayout completeEmailInputlayout;
    @BindView(R.id.complete_password_edittxt)
    EditText completePasswordEdittxt;
    @BindView(R.id.complete_password_inputlayout)
    TextInputLayout completePasswordInputlayout;
    @BindView(R.id.complete_repassword_edittxt)
    EditText completeRepasswordEdittxt;
    @BindView(R.id.complete_repassword_inputlayout)
    TextInputLayout completeRepasswordInputlayout;
    @BindView(R.id.complete_membership_spn)
    Spinner completeMembershipSpn;
    @BindView(R.id.complete_submit_btn)
    Button completeSubmitBtn;
    Unbinder unbinder;
    /**
     * Bundle key under which newInstance stores the SignupData and getSignupData reads it back.
     */
    private static final String SIGNUP_DATA_KEY = "SignupKey";
    ArrayAdapter<Membership> membershipArrayAdapter;
    ArrayList<Membership> membershipArrayList;
    ProgressListner progressListner;
    /**
     * Id sent as the membership field; stays -1 until the user makes a selection after the
     * spinner's first callback.
     */
    int membershipIdInt = -1;
    @BindView(R.id.login_agreement_checkbox)
    CheckBox loginAgreementCheckbox;
    @BindView(R.id.login_showmore_txt)
    TextView loginShowmoreTxt;
    /**
     * Price of the chosen membership; 0 by default, so submitting before any choice takes the free
     * registration path.
     */
    int selectedMembershipPrice;
    Membership membership;
    /**
     * Null until populateToken runs; the paid submit path does nothing while it is null.
     */
    String onlineTokenString;
    BraintreeFragment mBraintreeFragment;
    SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(App.app);
    /**
     * Counts spinner selection callbacks so that the first one, which a Spinner sends for its
     * initial item without a user tap, is ignored.
     */
    int firstSeeInt = 0;


    /**
     * The SignupData rides in the fragment arguments, so it is kept when the system recreates the
     * fragment.
     */
    public static Fragment newInstance(SignupData signupData) {
        CompleteDataFragment completeDataFragment = new CompleteDataFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SIGNUP_DATA_KEY, signupData);
        completeDataFragment.setArguments(bundle);
        return completeDataFragment;
    }

    /**
     * Request code passed for the membership and registration requests; the token request uses 2.
     */
    private static final int REQ_CODE = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_complete_data, container, false);
        // This attach is paired with the detach in onDestroyView, bracketing the life of the
        // inflated view.
        getPresenter().onAttach(this);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the membership request below is sent, since
        // populateMenmbershipsData adds to its list.
        initSpns();
        completePasswordEdittxt.addTextChangedListener(new MyTextWatcher(completePasswordEdittxt, completePasswordInputlayout, getActivity()));
        completeRepasswordEdittxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The error clears only when the repeat is not blank and matches the password
                // exactly, so 'abc' against 'abc ' still shows not_matched; only edits to this
                // field run the check.
                if (completeRepasswordEdittxt.getText().toString().trim().length()
                        != 0 && completeRepasswordEdittxt.getText().toString().equals(completePasswordEdittxt.getText().toString())) {
                    completeRepasswordInputlayout.setErrorEnabled(false);
                } else {
                    completeRepasswordInputlayout.setError(getActivity().getString(R.string.not_matched));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The path carries the device language code, e.g. api/memberships/en for English.
        getPresenter().getMemberships("api/memberships/" + Locale.getDefault().getLanguage(), REQ_CODE);
        // The token request uses code 2; the paid submit path does nothing until its answer sets
        // onlineTokenString.
        getPresenter().getToken(2);
    }


    /**
     * Colors the submit button by the stored membership letter: "p" and "g" pick their dark
     * shades, and any other value leaves the button as it is.
     */
    private void checkTheme(SharedPreferenceManagerImpl sharedPreferenceManager) {
        /*signup button */
        if (sharedPreferenceManager.getMembership().equals("p")) {
            completeSubmitBtn.setBackgroundResource(R.color.platinum_dark);
        } else if (sharedPreferenceManager.getMembership().equals("g")) {
            completeSubmitBtn.setBackgroundResource(R.color.gold_dark);
        }
    }

    /**
     * Reads back the SignupData stored by newInstance; its id, type and name fill each
     * registration body.
     */
    private SignupData getSignupData() {
        return getArguments().getParcelable(SIGNUP_DATA_KEY);
    }

    /**
     * The adapter wraps membershipArrayList itself, so later additions to the list appear after
     * notifyDataSetChanged.
     */
    private void initSpns() {
        membershipArrayList = new ArrayList<>();
        membershipArrayAdapter = new ArrayAdapter<>(getContext(), R.layout.membership_item, R.id.membership_item_txt, membershipArrayList);
        completeMembershipSpn.setAdapter(membershipArrayAdapter);
        completeMembershipSpn.setOnItemSelectedListener(this);
    }

    @Override
    protected CompleteDataPresenter createPresenter() {
        return new CompleteDataPresenterImpl();
    }

    @Override
    public void showLoading(int req_code) {
        // Loading is delegated to the host activity's ProgressListner; the request code is not
        // used.
        progressListner.onShowLoadingprohress();
    }

    @Override
    public void hideLoading(int req_code) {
        progressListner.onHideLoadingProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the ButterKnife view references before the presenter is detached.
        unbinder.unbind();
        getPresenter().onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ProgressListner; any other host throws at attach time,
        // so progressListner is set before the loading calls use it.
        if (context instanceof ProgressListner) {
            progressListner = ((ProgressListner) context);
        } else {
            throw new RuntimeException(context.toString() + " must implement InteractionListener");
        }
    }

    @Override
    public void populateMenmbershipsData(MembershipsRespone membershipsRespone) {
        // A choose_membership entry goes in first so it sits at position 0, ahead of the server's
        // memberships.
        membershipArrayList.add(new Membership(-1, -1, getString(R.string.choose_membership)));
        membershipArrayList.addAll(membershipsRespone.getMembershipArrayList());
        membershipArrayAdapter.notifyDataSetChanged();
    }

    @Override
    public void populateToken(TokenResponse tokenResponse) {
        // The token is kept for the submit check and then used to build the BraintreeFragment.
        // Registering this fragment as listener routes the payment callbacks back here. An
        // InvalidArgumentException is only printed.
        onlineTokenString = tokenResponse.getToken();
        try {
            mBraintreeFragment = BraintreeFragment.newInstance(getActivity(), tokenResponse.getToken());
            mBraintreeFragment.addListener(this);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorPayment(String message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void populateCompletedData(CompleteDataResponse completeDataResponse) {
        // The API token, both settings flags and the user are saved before HomeActivity starts,
        // and finishing the host activity takes this screen off the back stack.
        sharedPreferenceManager.setApiToken(completeDataResponse.getApi_token());
        sharedPreferenceManager.setTrackingPermission(completeDataResponse.getSetting().getTRACKING());
        sharedPreferenceManager.setCountryCodePermission(completeDataResponse.getSetting().getCOUNTRY_CODE());
        sharedPreferenceManager.setUser(completeDataResponse.getUser());
        startActivity(new Intent(getActivity(), HomeActivity.class));
        getActivity().finish();
    }

    @Override
    public void showCompletedDataError(String message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showPasswordError(String message) {
        completePasswordInputlayout.setError(message);

    }

    @Override
    public void showEmailError(String message) {
        completeEmailInputlayout.setError(message);
    }

    @Override
    public void showRepasswordError(String message) {
        completeRepasswordInputlayout.setError(message);

    }

    @Override
    public void showMembershipError(String message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The counter rises before the check, so the first callback makes it 1 and is skipped,
        // leaving id -1 and price 0; the second and later ones make it 2 or more and are handled.
        firstSeeInt++;
        membership = membershipArrayList.get(i);
        if (firstSeeInt > 1) {
            // A price above zero warns the user; the placeholder's -1 does not.
            if (membership.getPrice() > 0) {
                DialogeUtill dialogeUtill = new DialogeUtill();
                // The dialog only warns: this fragment's positive and negative handlers just
                // dismiss it, and the selection below is recorded before any button is tapped.
                dialogeUtill.getAlertDialog(getContext(), getString(R.string.membership_not_free), getString(R.string.are_you_sure_buy_membership), this);
            }
            membershipIdInt = membershipArrayList.get(i).getId();
            selectedMembershipPrice = membershipArrayList.get(i).getPrice();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onPositiceButtonClick(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void onNegativeButtonClick(DialogInterface dialog) {
        dialog.dismiss();
    }

    @OnClick({R.id.complete_submit_btn})
    public void onViewClicked() {
        // A positive price takes the payment path; zero or the placeholder's -1 goes to plain
        // registration. Either way the terms must be accepted first.
        if (selectedMembershipPrice > 0) {
            // With the terms accepted but no token yet, nothing happens and no message is shown.
            if (!loginAgreementCheckbox.isChecked()) {
                Snackbar.make(getView(), R.string.apree_terms, Snackbar.LENGTH_LONG).show();
            } else if (onlineTokenString != null) {
                progressListner.onShowLoadingprohress();
                // The button is hidden to stop repeat taps while the PayPal flow runs; onCancel
                // and the nonce's arrival (onPaymentMethodNonceCreated) show it again.
                completeSubmitBtn.setVisibility(View.INVISIBLE);
                // The whole price becomes the amount string, e.g. 25 gives "25", charged in US
                // dollars with an authorize intent.
                PayPalRequest paypalRequest = new PayPalRequest(String.valueOf(selectedMembershipPrice)).currencyCode("USD")
                        .intent(PayPalRequest.INTENT_AUTHORIZE);
                // The result does not return here; it arrives later on
                // onPaymentMethodNonceCreated, onCancel or onError through the listener added in
                // populateToken.
                PayPal.requestOneTimePayment(mBraintreeFragment, paypalRequest);
            }
        } else {
            if (loginAgreementCheckbox.isChecked()) {
                // The free path sends an empty nonce as the last body field; the repeated password
                // travels as a separate argument rather than in the body.
                getPresenter().getCompleteData(new CompleteDataBody(getSignupData().getId(), getSignupData().getType(), completePasswordEdittxt.getText().toString()
                        , getSignupData().getName(), String.valueOf(membershipIdInt)
                        , Locale.getDefault().getLanguage(), completeEmailEdittxt.getText().toString(), ""), REQ_CODE, completeRepasswordEdittxt.getText().toString());
            } else {
                Snackbar.make(getView(), R.string.apree_terms, Snackbar.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Beyond the super call nothing happens when the terms box is unchecked; with it checked,
        // request code 2 is handled and any other code shows the terms message.
        if (loginAgreementCheckbox.isChecked()) {
            if (requestCode == 2) {
                if (resultCode == Activity.RESULT_OK) {
                    // The Drop-in result carries the nonce, which is sent in the same body as the
                    // free path in place of the empty string.
                    DropInResult result = data.getParcelableExtra(DropInResult.EXTRA_DROP_IN_RESULT);
                    // send the payment method nonce to the server
                    String stringNonce = result.getPaymentMethodNonce().getNonce();
                    getPresenter().getCompleteData(new CompleteDataBody(getSignupData().getId(), getSignupData().getType(), completePasswordEdittxt.getText().toString(), getSignupData().getName(), String.valueOf(membershipIdInt), Locale.getDefault().getLanguage(), completeEmailEdittxt.getText().toString(), stringNonce), REQ_CODE, completeRepasswordEdittxt.getText().toString());
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // the user canceled
                    Log.i("Braintree", "Cancelled");
                } else {
                    // On an error result the exception comes from the intent extras and only its
                    // message is logged.
                    Exception error = (Exception) data.getSerializableExtra(DropInActivity.EXTRA_ERROR);
                    Log.i("Braintree Error", error.getMessage());
                }
            } else {
                Snackbar.make(getView(), R.string.apree_terms, Snackbar.LENGTH_LONG).show();

            }
        }

    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // The payment step has ended, so the button that the PayPal flow hid comes back.
        completeSubmitBtn.setVisibility(View.VISIBLE);
        progressListner.onHideLoadingProgress();
        // The terms box is read again at callback time; if it was unchecked meanwhile, only the
        // terms message appears.
        if (loginAgreementCheckbox.isChecked()) {
            String nonce = paymentMethodNonce.getNonce();
            // Only a PayPal account nonce leads to registration; any other nonce type ends with
            // the form restored and no request sent.
            if (paymentMethodNonce instanceof PayPalAccountNonce) {
                PayPalAccountNonce payPalAccountNonce = (PayPalAccountNonce) paymentMethodNonce;

                // Access additional information
                payPalAccountNonce.getEmail();
                payPalAccountNonce.getFirstName();
                payPalAccountNonce.getLastName();
                payPalAccountNonce.getPhone();
                payPalAccountNonce.getBillingAddress();
                payPalAccountNonce.getShippingAddress();
                // Registers with the PayPal nonce in the same body shape as the free path.
                getPresenter().getCompleteData(new CompleteDataBody(getSignupData().getId(), getSignupData().getType(), completePasswordEdittxt.getText().toString(), getSignupData().getName(), String.valueOf(membershipIdInt), Locale.getDefault().getLanguage(), completeEmailEdittxt.getText().toString(), nonce), REQ_CODE, completeRepasswordEdittxt.getText().toString());
            }
        } else {
            Snackbar.make(getView(), R.string.apree_terms, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * An unpaid (cancelled) payment gives the form back: loader off, submit button shown again.
     */
    @Override
    public void onCancel(int requestCode) {
        progressListner.onHideLoadingProgress();
        completeSubmitBtn.setVisibility(View.VISIBLE);
    }

    /**
     * A payment that fails also gives the form back, with the payment error.
     */
    @Override
    public void onError(Exception error) {
        // Reuses onCancel to restore the form; its request code argument is not read, so 0 is
        // passed.
        onCancel(0);
        showErrorPayment(getString(R.string.error_in_payment));
    }

    @OnClick(R.id.login_showmore_txt)
    public void onLoginShowmoreTxtClicked() {
        // Any dialog already tagged "dialog" is removed in the same transaction, so repeated taps
        // leave one terms dialog; adding to the back stack lets Back close it.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        TermsFragment dialogFragment = new TermsFragment();
        dialogFragment.show(ft, "dialog");
    }

    /**
     * The checkbox state is read where it matters, on submit and in the payment callbacks, so the
     * click itself needs no handling.
     */
    @OnClick(R.id.login_agreement_checkbox)
    public void onLoginAgreementCheckboxClicked() {
    }


}
