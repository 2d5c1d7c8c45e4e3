/*
 * Shows one shop product and lets the user buy it with points, acting as the view half of a
 * presenter pair. The lifecycle drives the flow: onCreateView binds the views and attaches this
 * view to the presenter, onViewCreated asks for the details, and the presenter answers through the
 * populate, loading and error callbacks. A tap on buy sends a second request carrying the typed
 * address. Loading indicators go to the host activity, which onAttach requires to be a
 * ProgressListner. onDestroyView unbinds the views and detaches the presenter.
 */
package atw.atw.mazayabonus.product_details.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.product_details.model.dto.BuyProductPointsBody;
import atw.atw.mazayabonus.product_details.model.dto.ProductDetailsBody;
import atw.atw.mazayabonus.product_details.model.dto.ProductDetailsResponse;
import atw.atw.mazayabonus.product_details.ui.presenter.ProductDetailsPresenter;
import atw.atw.mazayabonus.product_details.ui.presenter.ProductDetailsPresenterImpl;
import atw.atw.mazayabonus.product_details.ui.view.ProdustDetailsView;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.App;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import java.util.Locale;

/**
 * A product of the shop (a type-2 card): its details, and buying it with points for delivery to the
 * address the user types.
 */
public class ProductDetailsFragment extends BaseFragment<ProductDetailsPresenter> implements ProdustDetailsView {

    @BindView(R.id.productDetails_image)
    ImageView productDetailsImage;
    @BindView(R.id.productDetails_name_txt)
    TextView productDetailsNameTxt;
    @BindView(R.id.productDetails_points_txt)
    TextView productDetailsPointsTxt;
    @BindView(R.id.productDetails_description_txt)
    TextView productDetailsDescriptionTxt;
    @BindView(R.id.productDetails_address_edit)
    EditText productDetailsAddressEdit;
    @BindView(R.id.productDetails_buy_btn)
    Button productDetailsBuyBtn;

    private static final String PRODUCT_ID_KEY = "ProductId";
    /**
     * Request codes go with each presenter call so its callbacks can tell the details load from
     * the purchase, but showLoading and hideLoading here treat both the same.
     */
    private static final int DETAILS_REQ_CODE = 1;
    private static final int BUY_REQ_CODE = 2;
    Unbinder unbinder;
    ProgressListner progressListner;
    /**
     * Reads App.app when the fragment object is built, so App.onCreate must already have run by
     * then.
     */
    SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(App.app);

    public ProductDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * The id goes in the arguments bundle rather than a field because the system recreates
     * fragments through the empty constructor and restores only their arguments.
     */
    public static Fragment newInstance(String idString) {
        ProductDetailsFragment fragment = new ProductDetailsFragment();
        Bundle args = new Bundle();
        args.putString(PRODUCT_ID_KEY, idString);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * getArguments is null for a fragment built with the bare constructor instead of newInstance,
     * and this call then throws a NullPointerException.
     */
    private String getIdString() {
        return getArguments().getString(PRODUCT_ID_KEY);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Attaching here, before onViewCreated sends the details request, lets the presenter
        // answer to this view.
        getPresenter().onAttach(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The language is taken from the device locale at the time of the call (for example "en"),
        // while the token and country come from shared preferences.
        getPresenter().getProductDetails(new ProductDetailsBody(getIdString(),
                Locale.getDefault().getLanguage(),
                sharedPreferenceManager.getApiToken(),
                sharedPreferenceManager.getCountryCode()), DETAILS_REQ_CODE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null. Detaching the presenter then pairs with
        // onAttach(this) in onCreateView.
        unbinder.unbind();
        getPresenter().onDetach();
    }

    @Override
    protected ProductDetailsPresenter createPresenter() {
        return new ProductDetailsPresenterImpl();
    }

    @Override
    public void showLoading(int requestCode) {
        // progressListner is set only in onAttach, so these callbacks rely on the fragment still
        // being attached to its activity.
        progressListner.onShowLoadingprohress();
    }

    @Override
    public void hideLoading(int requestCode) {
        progressListner.onHideLoadingProgress();
    }

    @Override
    public void populateProductDetailsReponse(ProductDetailsResponse productDetailsResponse) {
        productDetailsNameTxt.setText(productDetailsResponse.getProduct().getName());
        productDetailsDescriptionTxt.setText(productDetailsResponse.getProduct().getDescription());
        // The price line is the number, a space and the localized points word, so a cost of 150
        // reads as "150" + " " + the points string.
        productDetailsPointsTxt.setText(String.valueOf(productDetailsResponse.getProduct().getPoints_cost())
                .concat(" ")
                .concat(getString(R.string.points)));
        // Glide loads the image URL in the background and places it into the ImageView when it
        // arrives.
        Glide.with(getContext()).load(productDetailsResponse.getProduct().getImage()).into(productDetailsImage);
    }

    @Override
    public void showEmptyAddress(String message) {
        // This message shows as an error on the address field itself, not as a snackbar.
        productDetailsAddressEdit.setError(message);
    }

    @Override
    public void successBuyProdutByPoints() {
        Toast.makeText(getContext(), getString(R.string.successful), Toast.LENGTH_LONG).show();
        // Only the address is cleared; the product details stay on screen.
        productDetailsAddressEdit.setText("");
    }

    @Override
    public void showProductError(String message) {
        // String.valueOf turns a null message into the text "null" rather than throwing.
        Snackbar.make(getView(), String.valueOf(message), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showBuyProductByPointsError(String message) {
        Snackbar.make(getView(), String.valueOf(message), Snackbar.LENGTH_LONG).show();
    }

    @OnClick(R.id.productDetails_buy_btn)
    public void onBuyClicked() {
        // Sends the typed address exactly as entered, without trimming, along with the same id,
        // language and token as the details request. No country is sent.
        getPresenter().getBuyProductByPoints(new BuyProductPointsBody(getIdString(),
                Locale.getDefault().getLanguage(),
                sharedPreferenceManager.getApiToken(),
                productDetailsAddressEdit.getText().toString()), BUY_REQ_CODE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement ProgressListner, attaching fails right away with a
        // RuntimeException rather than at the first loading callback.
        if (context instanceof ProgressListner) {
            progressListner = (ProgressListner) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement InteractionListener");
        }
    }
}
