/*
 * Shows one points offer, identified by an id in the fragment arguments, and lets the user pay for
 * it through Braintree's PayPal flow. Once the view exists, it asks the presenter for a payment
 * token (request code 2) and for the offer details (code 1). The details fill the views and store
 * the price, while the token builds the Braintree fragment and reveals the buy layout. A tap
 * starts a one-time PayPal payment, and the resulting nonce becomes a buy request. Cancel or error
 * restores the button, and the host activity must implement ProgressListner.
 */
package atw.atw.mazayabonus.points_details.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.buy_package.model.dto.TokenResponse;
import atw.atw.mazayabonus.points_details.model.dto.BuyPointsBody;
import atw.atw.mazayabonus.points_details.model.dto.PointsDetailsBody;
import atw.atw.mazayabonus.points_details.model.dto.PointsDetailsResponse;
import atw.atw.mazayabonus.points_details.ui.presenter.PointsDetailsPresenter;
import atw.atw.mazayabonus.points_details.ui.presenter.PointsDetailsPresenterImpl;
import atw.atw.mazayabonus.points_details.ui.view.PointsDetailsView;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.App;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.braintreepayments.api.models.PostalAddress;
import com.bumptech.glide.Glide;

import java.util.Locale;

public class PointsDetailsFragment extends BaseFragment<PointsDetailsPresenter> implements PointsDetailsView, PaymentMethodNonceCreatedListener, BraintreeCancelListener, BraintreeErrorListener {

    /**
     * Shared by newInstance and getPointsDetailsId, so the id is written and read under the same
     * argument key.
     */
    private static final String POINTS_DETAILS_ID_KEY = "PointsDetailsId";
    BraintreeFragment mBraintreeFragment;
    /**
     * Built when the fragment object is created, using the application-wide context, and read for
     * the API token and membership.
     */
    SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(App.app);
    String tokenPaypalString;
    /**
     * Offer price as a plain number string, set when the details arrive and used as the PayPal
     * amount on tap.
     */
    String priceOfPointsString;
    ProgressListner progressListner;
    Unbinder unbinder;
    @BindView(R.id.pointsDetails_image)
    ImageView pointsDetailsImage;
    @BindView(R.id.pointsDetails_name_txt)
    TextView pointsDetailsNameTxt;
    @BindView(R.id.pointsDetails_price_txt)
    TextView pointsDetailsPriceTxt;
    @BindView(R.id.pointsDetails_free_price_txt)
    TextView pointsDetailsFreePriceTxt;
    @BindView(R.id.pointsDetails_description_txt)
    TextView pointsDetailsDescriptionTxt;
    @BindView(R.id.pointsDetails_address_edit)
    EditText pointsDetailsAddressEdit;
    @BindView(R.id.pointsDetails_buy_layout)
    LinearLayout pointsDetailsBuyLayout;

    /**
     * Stores the id in the arguments bundle, so it survives the system re-creating the fragment.
     */
    public static Fragment newInstance(String pointsDetailsId) {
        PointsDetailsFragment pointsDetailsFragment = new PointsDetailsFragment();
        Bundle args = new Bundle();
        args.putString(POINTS_DETAILS_ID_KEY, pointsDetailsId);
        pointsDetailsFragment.setArguments(args);
        return pointsDetailsFragment;
    }

    @Override
    protected PointsDetailsPresenter createPresenter() {
        return new PointsDetailsPresenterImpl();
    }

    /**
     * The request code is ignored, so the details and token requests drive the same host
     * indicator.
     */
    @Override
    public void showLoading(int req_code) {
        progressListner.onShowLoadingprohress();
    }

    @Override
    public void hideLoading(int req_code) {
        progressListner.onHideLoadingProgress();
    }

    @Override
    public void populatePointsDetailsResponse(PointsDetailsResponse pointsDetailsResponse) {
        pointsDetailsNameTxt.setText(pointsDetailsResponse.getCoupon().getName());
        pointsDetailsDescriptionTxt.setText(pointsDetailsResponse.getCoupon().getDescription());
        Glide.with(getContext())
                .load(pointsDetailsResponse.getCoupon().getImage())
                .into(pointsDetailsImage);
        // Shows the price with a currency label; for example, a price of 25 becomes "25 " followed
        // by the usd string.
        pointsDetailsPriceTxt.setText(String.valueOf(pointsDetailsResponse.getCoupon().getPrice()).concat(" ").concat(getString(R.string.usd)));
        // Kept without the label so it can be passed as the PayPal amount, for example "25".
        priceOfPointsString = String.valueOf(pointsDetailsResponse.getCoupon().getPrice());

    }

    @Override
    public void showPointsDetailsError(String msg) {
        Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void populateToken(TokenResponse tokenResponse) {
        tokenPaypalString = tokenResponse.getToken();
        // The buy layout is revealed here because paying needs the Braintree fragment, which is
        // built from this token.
        pointsDetailsBuyLayout.setVisibility(View.VISIBLE);
        try {
            mBraintreeFragment = BraintreeFragment.newInstance(getActivity(), tokenPaypalString);
            // Registers this fragment for the nonce, cancel and error callbacks, all of which it
            // implements.
            mBraintreeFragment.addListener(this);
        } catch (InvalidArgumentException e) {
            // There was an issue with your authorization string.
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccessBuyPoints() {

    }

    @Override
    public void onSuccessBuy() {
        Toast.makeText(getContext(), R.string.payment_success, Toast.LENGTH_SHORT).show();
    }

    /**
     * Undoes what onViewClicked set: it hides progress and shows the buy layout again so the user
     * can retry. onError does the same.
     */
    @Override
    public void onCancel(int requestCode) {
        progressListner.onHideLoadingProgress();
        pointsDetailsBuyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Exception error) {
        progressListner.onHideLoadingProgress();
        pointsDetailsBuyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // Progress is hidden for any nonce, but only a PayPal account nonce leads to a buy
        // request.
        progressListner.onHideLoadingProgress();
        String nonce = paymentMethodNonce.getNonce();
        if (paymentMethodNonce instanceof PayPalAccountNonce) {
            PayPalAccountNonce payPalAccountNonce = (PayPalAccountNonce) paymentMethodNonce;

            // Access additional information
            String email = payPalAccountNonce.getEmail();
            String firstName = payPalAccountNonce.getFirstName();
            String lastName = payPalAccountNonce.getLastName();
            String phone = payPalAccountNonce.getPhone();

            PostalAddress billingAddress = payPalAccountNonce.getBillingAddress();
            PostalAddress shippingAddress = payPalAccountNonce.getShippingAddress();
            // Sends the offer id, the device language (such as "en"), the API token and the nonce.
            // It reuses request code 2, the same code as the token request.
            getPresenter().getBuyingPoints(new BuyPointsBody(getPointsDetailsId(), Locale.getDefault().getLanguage(), sharedPreferenceManager.getApiToken(), nonce), 2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_points_details, container, false);
        unbinder = ButterKnife.bind(this, inflatedView);
        return inflatedView;
    }

    /**
     * Expects the fragment to be built through newInstance, since getArguments returns null when
     * no arguments were set.
     */
    private String getPointsDetailsId() {
        return getArguments().getString(POINTS_DETAILS_ID_KEY);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, because it changes the buy layout's
        // background.
        checkTheme();
        // Attaches this fragment to the presenter before either request is started.
        getPresenter().onAttach(this);
        getPresenter().getToken(2);
        getPresenter().getPointsDetails(new PointsDetailsBody(getPointsDetailsId(), Locale.getDefault().getLanguage(), sharedPreferenceManager.getApiToken()), 1);
    }

    private void checkTheme() {
        // Membership "g" selects the gold shade and "p" the platinum shade; any other value keeps
        // the layout's own background.
        if (sharedPreferenceManager.getMembership().equals("g")) {
            pointsDetailsBuyLayout.setBackgroundResource(R.color.gold_dark);
        } else if (sharedPreferenceManager.getMembership().equals("p")) {
            pointsDetailsBuyLayout.setBackgroundResource(R.color.platinum_dark);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released before the presenter is detached, and a second unbind on the same
        // Unbinder throws.
        unbinder.unbind();
        getPresenter().onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host cannot show progress, since the loading callbacks call
        // progressListner directly.
        if (context instanceof ProgressListner)
            progressListner = (ProgressListner) context;
        else
            throw new RuntimeException(context.toString() + " must implement InteractionListener");

    }

    @OnClick(R.id.pointsDetails_buy_layout)
    public void onViewClicked() {
        // The amount is the stored price string, in US dollars, with the authorize intent.
        PayPalRequest request = new PayPalRequest(priceOfPointsString)
                .currencyCode("USD")
                .intent(PayPalRequest.INTENT_AUTHORIZE);

        PayPal.requestOneTimePayment(mBraintreeFragment, request);
        // Progress shows and the button hides until a nonce, cancel or error callback restores
        // them.
        progressListner.onShowLoadingprohress();
        pointsDetailsBuyLayout.setVisibility(View.INVISIBLE);
    }
}
