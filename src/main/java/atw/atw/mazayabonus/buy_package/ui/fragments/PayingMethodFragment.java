/*
 * Offers two ways to buy a package: online through PayPal via Braintree, or with the user's
 * points. Once the view is created, the fragment asks the presenter for a Braintree token;
 * populateToken stores it, shows both buttons and builds a BraintreeFragment with this fragment as
 * its listener. On the online path, the button sends a one-time PayPal request,
 * onPaymentMethodNonceCreated passes the nonce to checkPayment, and the result comes back through
 * populateCheckPayment or paymentError. On the points path, a points check leads to a confirmation
 * dialog, then buy and populateBuy. The host activity must implement ProgressListner, which drives
 * the loading indicator.
 */
package atw.atw.mazayabonus.buy_package.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.DialogButtonListner;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.buy_package.model.dto.BuyRequestBody;
import atw.atw.mazayabonus.buy_package.model.dto.BuyResponse;
import atw.atw.mazayabonus.buy_package.model.dto.CheckPaymentBody;
import atw.atw.mazayabonus.buy_package.model.dto.CheckPaymentResponse;
import atw.atw.mazayabonus.buy_package.model.dto.TokenResponse;
import atw.atw.mazayabonus.buy_package.ui.presenter.BuyPresenter;
import atw.atw.mazayabonus.buy_package.ui.presenter.impl.BuyPresenterImpl;
import atw.atw.mazayabonus.buy_package.ui.views.BuyView;
import atw.atw.mazayabonus.packages.ui.fragments.PackagesFragment;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.AddFragmentUtill;
import atw.atw.mazayabonus.utils.App;
import atw.atw.mazayabonus.utils.DialogeUtill;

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
import com.braintreepayments.api.models.PostalAddress;

import java.util.Locale;

public class PayingMethodFragment extends BaseFragment<BuyPresenter> implements BuyView , DialogButtonListner,
        PaymentMethodNonceCreatedListener, //Listner that will be triggered once the nonce is created
        BraintreeCancelListener, BraintreeErrorListener {


    /**
     * Bundle keys are used only inside this class, so their text just has to match between
     * newInstance and the getters below.
     */
    private static final String PACKAGE_MYPOINTS_KEY ="myPoints";
    private static final String PACKAGE_PAID_POINTS_KEY ="paidPoints";
    private static final String PAKCAGE_ID_KEY="PackageId";
    private static final String PACKAGE_AMOUNT_KEY ="PackaeAmount";
    /**
     * Request codes passed to the presenter: BUY_REQ_CODE for the points purchase, REQ_CODE for
     * both the token and the payment check; showLoading and hideLoading here ignore the code.
     */
    private static final int BUY_REQ_CODE = 1;
    private static final int REQ_CODE = 3;


    @BindView(R.id.paying_image)
    ImageView payingImage;

    @BindView(R.id.paying_online_btn)
    Button payingOnlineBtn;

    @BindView(R.id.paying_points_btn)
    Button payingPointsBtn;

    @BindView(R.id.paying_progress)
    ProgressBar payingProgress;

    /**
     * Set in onAttach from the host activity and used by every loading callback and by the PayPal
     * flow.
     */
    ProgressListner progressListner;

    //to assign the fragment to unbind it and to unbind it in destroy stage so we manipulate with memory
    Unbinder unbinder;
    //support for handling Api_token
    SharedPreferenceManagerImpl sharedPreferenceManager =new SharedPreferenceManagerImpl(App.app);

    //fields of braintree(paypal)
    //BraintreeFragment which includes the Actual transaction
    BraintreeFragment mBraintreeFragment;
    //String that has the token
    String tokenString;


    /**
     * Android recreates fragments through this no-argument constructor, which is why the package
     * data travels in the arguments Bundle set by newInstance rather than in constructor fields.
     */
    public PayingMethodFragment() {

    }

    /**
     * Example: newInstance(7, "9.99", "120", "100") makes a screen for package 7 priced at 9.99
     * that costs 100 points, for a user holding 120 points.
     */
    public static Fragment newInstance(int packageId, String packageAmount , String myPoints , String paidPoints ) {
        PayingMethodFragment fragment = new PayingMethodFragment();
        Bundle args = new Bundle();
        args.putString(PACKAGE_AMOUNT_KEY  , packageAmount);
        args.putInt(PAKCAGE_ID_KEY,packageId);
        args.putString(PACKAGE_MYPOINTS_KEY, myPoints);
        args.putString(PACKAGE_PAID_POINTS_KEY, paidPoints);
        fragment.setArguments(args);
        return fragment;
    }

    //getting package Id from the bundle
    private int getPackageId(){
        // Precondition: the fragment must come from newInstance; otherwise getArguments() is null
        // and each of these getters throws.
        return getArguments().getInt(PAKCAGE_ID_KEY);
    }

    //getting packageAmount from the bundle
    private String getPackageAmount(){
        // The same amount string feeds both the PayPalRequest and the CheckPaymentBody, so the
        // charged amount and the verified amount match.
        return getArguments().getString(PACKAGE_AMOUNT_KEY);
    }

    //getting the points that the user currently has from the bundle
    private String getMyPoints(){
        // Points are kept as strings and parsed only when the points button is pressed.
        return getArguments().getString(PACKAGE_MYPOINTS_KEY);
    }

    //getting the package price in points from the bundle
    private String getPaidPoints(){
        return getArguments().getString(PACKAGE_PAID_POINTS_KEY);
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paying_method, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder=ButterKnife.bind(this,view);
        //attaching the view to the presenter to handle the mvp model
        getPresenter().onAttach(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The token request is started here, after the presenter was attached in onCreateView, so
        // its answer can reach populateToken.
        super.onViewCreated(view, savedInstanceState);
        //getting API token
        sharedPreferenceManager.getApiToken();
        //RequestCode to handle which Webservice calling is coming from
        getPresenter().getToken(REQ_CODE);
    }

    @Override
    public void onDestroyView() {
        // Clearing the bindings and detaching the presenter reverses what onCreateView set up, and
        // a new view gets both again.
        super.onDestroyView();
        unbinder.unbind();
        getPresenter().onDetach();
    }

    //MUST CHECK THAT THE RETURNED TOKEN IS NOT NULL TO AVOID APP CRASHES
    @OnClick(R.id.paying_online_btn)
    public void onPayingOnlineBtnClicked() {
        // tokenString is set only in populateToken, so a click before the token arrives does
        // nothing.
        if(tokenString!=null) {
            progressListner.onShowLoadingprohress();
            // Hiding the button blocks a second PayPal request while one is open; onCancel shows
            // it again.
            payingOnlineBtn.setVisibility(View.INVISIBLE);
            // PayPalRequest= request from paypal, for the package's own price
            PayPalRequest request = new PayPalRequest(getPackageAmount())
                    .currencyCode("USD")
                    .intent(PayPalRequest.INTENT_AUTHORIZE);

            // The outcome arrives asynchronously through the listener callbacks registered in
            // populateToken: onPaymentMethodNonceCreated, onCancel or onError.
            PayPal.requestOneTimePayment(mBraintreeFragment, request);
        }
    }

    /**
     * Both point strings go through Integer.parseInt, which throws NumberFormatException on null
     * or non-numeric text.
     */
    @OnClick(R.id.paying_points_btn)
    public void onPayingPointsBtnClicked() {
        //Checking if the user has enough points to buy the package
        if(Integer.parseInt(getMyPoints())>=Integer.parseInt(getPaidPoints())){

            // Reached when, for example, myPoints "120" >= paidPoints "100"; the dialog reports
            // back to onPositiceButtonClick or onNegativeButtonClick because this fragment is
            // passed as its listener.
            DialogeUtill dialogeUtill = new DialogeUtill();
            dialogeUtill.getAlertDialog(getContext(),getString(R.string.sure),getString(R.string.sure_buy_by_points) ,this).show();

        }else {
            // With "80" against "100" the message reads the you_have_just text, then 80, then the
            // points and not_enough_money texts, joined by spaces.
            Snackbar.make(getView(),getString(R.string.you_have_just)+" "+getMyPoints()+" "+getString(R.string.points)+" "+getString(R.string.not_enough_money),Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected BuyPresenter createPresenter() {
        // Each call builds a fresh BuyPresenterImpl for BaseFragment.
        return new BuyPresenterImpl();
    }

    @Override
    public void showLoading(int code) {
        // The request code is ignored, so every request uses the same host-level indicator.
        progressListner.onShowLoadingprohress();
    }

    @Override
    public void hideLoading(int code) {
        progressListner.onHideLoadingProgress();
    }

    @Override
    public void populateBuy(BuyResponse response) {
        // Shows the server's message, then puts PackagesFragment into the home container.
        Snackbar.make(getView(),response.getMessage(),Snackbar.LENGTH_LONG).show();
        AddFragmentUtill.addFragment(getActivity().getSupportFragmentManager(),new PackagesFragment(),R.id.replaceWithHomeFrag,true);
        response.getCode().intValue();
    }

    @Override
    public void populateToken(TokenResponse response) {
        /* showing the paying buttons*/
        payingOnlineBtn.setVisibility(View.VISIBLE);
        // The buttons are shown only once a token exists, so both payment paths start from a
        // loaded token.
        payingPointsBtn.setVisibility(View.VISIBLE);

        tokenString = response.getToken();
         /*populating the braintree fragment*/
        try {
            // The token ties a BraintreeFragment to the host activity; if Braintree rejects the
            // token, the exception is only printed.
            mBraintreeFragment = BraintreeFragment.newInstance(getActivity(), response.getToken());
            //registering this fragment as listener
            mBraintreeFragment.addListener(this);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void populateCheckPayment(CheckPaymentResponse response) {
        // On a successful check the success text is shown and the user returns to the packages
        // list, the same destination as populateBuy.
        Snackbar.make(this.getView(),R.string.successful_transaction,Snackbar.LENGTH_LONG).show();
        AddFragmentUtill.addFragment(getActivity().getSupportFragmentManager(),new PackagesFragment(),R.id.replaceWithHomeFrag,true);
    }

    @Override
    public void paymentError(String error) {

        // The presenter's error text is shown unchanged.
        Snackbar.make(getView(),error,Snackbar.LENGTH_LONG).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2, the Drop-in result, is handled. RESULT_OK sends the nonce through
        // the same CheckPaymentBody and REQ_CODE as the PayPal path, while cancel and errors are
        // only logged.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                DropInResult result = data.getParcelableExtra(DropInResult.EXTRA_DROP_IN_RESULT);

                // send nonce to server
                String nonce = result.getPaymentMethodNonce().getNonce();
                //send the parameters to the architecture to perform a request then using the Webservice to check the payment
                getPresenter().checkPayment(new CheckPaymentBody(getPackageAmount(), nonce, Locale.getDefault().getLanguage(),
                        sharedPreferenceManager.getApiToken(), String.valueOf(getPackageId())),REQ_CODE);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // user canceled
                Log.i("Braintree","Cancelled");
            } else {
                // handle errors here
                Exception error = (Exception) data.getSerializableExtra(DropInActivity.EXTRA_ERROR);
                Log.i("Braintree Error",error.getMessage());
            }
        }
    }

    /**
     * Builds the points purchase from the stored API token, the device language code such as "en"
     * and the int package id.
     */
    @Override
    public void onPositiceButtonClick(DialogInterface dialog) {
        /* Buying new package by points*/
        BuyRequestBody buyRequestBody = new BuyRequestBody(sharedPreferenceManager.getApiToken()
                , Locale.getDefault().getLanguage(), getPackageId());
        // BUY_REQ_CODE keeps this request apart from the token and payment-check requests, which
        // use REQ_CODE.
        getPresenter().buy(BUY_REQ_CODE, buyRequestBody);
    }

    @Override
    public void onNegativeButtonClick(DialogInterface dialog) {
        dialog.dismiss();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing at attach time means any later progressListner call can rely on it being set.
        if (context instanceof ProgressListner) {
            progressListner = (ProgressListner) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement InteractionListener");
        }
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // Hides the spinner that onPayingOnlineBtnClicked showed.
        progressListner.onHideLoadingProgress();
        String nonce = paymentMethodNonce.getNonce();

        // Only PayPal nonces lead to a payment check; any other nonce type ends here with the
        // spinner already hidden.
        if (paymentMethodNonce instanceof PayPalAccountNonce) {
            PayPalAccountNonce payPalAccountNonce = (PayPalAccountNonce) paymentMethodNonce;

            // Access additional information
            String email = payPalAccountNonce.getEmail();
            String firstName = payPalAccountNonce.getFirstName();
            String lastName = payPalAccountNonce.getLastName();
            String phone = payPalAccountNonce.getPhone();

            PostalAddress billingAddress = payPalAccountNonce.getBillingAddress();
            PostalAddress shippingAddress = payPalAccountNonce.getShippingAddress();

            //Getting the Nonce Successfully
            //doing the Request for checking the payment and also passing Nonce Object and the selected language to the webservice layer
            getPresenter().checkPayment(new CheckPaymentBody(getPackageAmount(), nonce, Locale.getDefault().getLanguage(),
                    sharedPreferenceManager.getApiToken(), String.valueOf(getPackageId())),REQ_CODE);
        }


    }

    @Override
    public void onError(Exception error) {
        // Braintree errors are only logged, under tag "c".
        Log.i("c",error.getMessage());
    }

    @Override
    public void onCancel(int requestCode) {
        // An unpaid PayPal sheet clears the spinner and shows the online button again for a retry.
        progressListner.onHideLoadingProgress();
        payingOnlineBtn.setVisibility(View.VISIBLE);
    }
}
