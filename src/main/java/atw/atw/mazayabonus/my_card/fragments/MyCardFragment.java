/*
 * Shows the signed-in user's membership card. After its view is created it asks the presenter for
 * the profile, then fills in the name and code, renders the code as a QR image and picks a card
 * background by membership id. Loading indicators and the platinum notice go to the host activity,
 * which must implement both ProgressListner and OfferFinderListner. A suspended account instead
 * gets a dialog whose button opens the login screen. Presenter attach and detach follow the view's
 * own lifecycle, in onCreateView and onDestroyView.
 */
package atw.atw.mazayabonus.my_card.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.database.dto.DatabaseResponse;
import atw.atw.mazayabonus.database.model.BranchModel;
import atw.atw.mazayabonus.database.model.CouponModel;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.home.ui.interfaces.OfferFinderListner;
import atw.atw.mazayabonus.login.ui.fragments.LoginFragment;
import atw.atw.mazayabonus.my_card.presenter.CardPresenter;
import atw.atw.mazayabonus.my_card.presenter.CardPresenterImpl;
import atw.atw.mazayabonus.my_card.view.CardView;
import atw.atw.mazayabonus.profile.model.dto.NearbyCouponResponse;
import atw.atw.mazayabonus.profile.model.dto.ProfileBody;
import atw.atw.mazayabonus.profile.model.dto.ProfileResponse;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.AddFragmentUtill;
import atw.atw.mazayabonus.utils.App;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.Locale;

public class MyCardFragment extends BaseFragment<CardPresenter> implements CardView {

    private static final int PERMISSION_LOCATION_REQUEST = 1000;

    // View Binding
    @BindView(R.id.card_code_txt)
    TextView cardCodeTxt;
    @BindView(R.id.card_name_txt)
    TextView cardNameTxt;
    @BindView(R.id.card_code_img)
    ImageView cardCodeImg;
    @BindView(R.id.card_mainlayout)
    RelativeLayout cardMainlayout;
    @BindView(R.id.card_data_layout)
    RelativeLayout cardDataLayout;
    @BindView(R.id.card_bg_img)
    ImageView cardBgImg;

    /**
     * Created when the fragment is constructed, from App.app; it supplies the api token for the
     * profile request and stores the membership letter.
     */
    SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(App.app);
    /**
     * Passed to the presenter and echoed back as the status of showLoading and hideLoading, which
     * ignore it here.
     */
    private int REQ_CODE = 1;
    String myLatString, myLngString;
    Intent intent;
    int imageHightInt;
    ArrayList<CouponModel> couponModelArrayList;
    ArrayList<BranchModel> branchModelArrayList;
    /**
     * Created in onViewCreated and reused by showPopup, which therefore must not run before the
     * view exists.
     */
    Dialog myDialog;
    LocationManager locationManager;
    //Binder
    Unbinder unbinder;
    /**
     * Both listeners are set together in onAttach from the same host context.
     */
    OfferFinderListner offerFinderListner;
    ProgressListner progressListner;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound to this inflated tree, and the matching unbind happens in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_my_card, container, false);
        //Binding
        unbinder = ButterKnife.bind(this, view);
        //presenter Setup
        getPresenter().onAttach(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lists are replaced before the request, so each view creation starts from empty ones.
        initViews();
        //init dialog
        myDialog = new Dialog(getContext());
        // The request carries the stored api token and the device language code, for example "en".
        // REQ_CODE 1 comes back in the loading callbacks, and the result arrives in
        // populateCardView, suspendedUser or showError.
        getPresenter().getCardInfo(new ProfileBody(sharedPreferenceManager.getApiToken(), Locale.getDefault().getLanguage())
                , REQ_CODE);
    }

    @Override
    public void onResume() {
        // The host activity must be a HomeActivity; any other host makes this cast throw
        // ClassCastException on every resume.
        super.onResume();
        ((HomeActivity) getActivity()).setActionBarTitle(getString(R.string.my_card));
    }

    private void initViews() {
        couponModelArrayList = new ArrayList<>();
        branchModelArrayList = new ArrayList<>();
    }

    public void removeLocation() {
        getActivity().stopService(intent);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same binder throws, so this must
        // run once per onCreateView.
        unbinder.unbind();
        // Pairs with the getPresenter().onAttach call in onCreateView, keeping attach and detach
        // to once per created view.
        getPresenter().onDetach();

    }

    @Override
    protected CardPresenter createPresenter() {
        // BaseFragment gets its presenter through this factory, and each new CardPresenterImpl
        // builds its own business objects.
        return new CardPresenterImpl();
    }

    @Override
    public void showLoading(int status) {
        // The status is ignored, so every request shows the same activity-level progress;
        // progressListner is already set because onAttach runs before any view exists.
        progressListner.onShowLoadingprohress();
    }

    @Override
    public void hideLoading(int status) {
        progressListner.onHideLoadingProgress();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only ProgressListner is checked; the second cast assumes the same context also
        // implements OfferFinderListner and throws ClassCastException otherwise.
        if (context instanceof ProgressListner) {
            progressListner = (ProgressListner) context;
            offerFinderListner = (OfferFinderListner) context;
        } else {
            // A host without ProgressListner fails at attach time rather than later, on the first
            // loading call.
            throw new RuntimeException(context.toString()
                    + " must implement InteractionListener");
        }
    }

    @Override
    public void populateCardView(ProfileResponse profileResponse) {
        // getUser() is read several times below and must be non-null for a response that reaches
        // this method.
        cardNameTxt.setText(profileResponse.getUser().getName());
        cardCodeTxt.setText(profileResponse.getUser().getCode());
        String code = profileResponse.getUser().getCode();
        // The code is encoded as plain text into a 650-pixel QR bitmap with no extra bundle; a
        // null code becomes the text "null" through String.valueOf.
        QRGEncoder qrgEncoder = new QRGEncoder(String.valueOf(code), null, QRGContents.Type.TEXT, 650);
        try {
            Bitmap bitmap = qrgEncoder.encodeAsBitmap();
            cardCodeImg.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // If encoding fails, the error is only logged and the image view keeps whatever it
            // showed before.
            Log.v("fdgfdg", e.toString());
        }
        // membership 17 is platinum, 14 is gold
        if (profileResponse.getUser().getMembership_id() == 17) {
            // Only the platinum branch notifies the host activity: membership_id 17 switches the
            // background, calls onPlatinumAccount and stores "p", while 14 stores "g" and notifies
            // nothing.
            offerFinderListner.onPlatinumAccount();
            cardBgImg.setBackgroundResource(R.drawable.card_platenium);
            sharedPreferenceManager.setMembership("p");
        } else if (profileResponse.getUser().getMembership_id() == 14) {
            // Any id other than 17 or 14 leaves the background and the stored membership letter
            // unchanged.
            cardBgImg.setBackgroundResource(R.drawable.card_gold);
            sharedPreferenceManager.setMembership("g");
        }



    }

    /**
     * This method and the other database and nearby-coupon callbacks have empty bodies, so results
     * delivered to them change nothing on this screen.
     */
    @Override
    public void getCouponModelFromDatabase(DatabaseResponse databaseResponse) {

    }

    @Override
    public void saveCouponModel(DatabaseResponse databaseResponse) {

    }

    @Override
    public void updateDatabase(DatabaseResponse databaseResponse) {

    }

    @Override
    public void databaseIsEmpty(boolean isEmpty) {

    }

    @Override
    public void suspendedUser(ProfileResponse profileResponse) {
        // A new dialog is built from the current context on each call, with fixed English title
        // and message text.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle("Suspended  user");
        alertDialog.setMessage("Your account is  suspended , please contact our technical support to resolve this issue ");
        alertDialog.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The button swaps the login screen into the home container; closing the dialog
                // any other way leaves the card screen in place.
                AddFragmentUtill.addFragment(getFragmentManager(), new LoginFragment(), R.id.replaceWithHomeFrag, false);
            }
        });
        alertDialog.show();
    }

    @Override
    public void populateNearbyCoupons(NearbyCouponResponse nearbyCouponResponse) {

    }

    public void showPopup(String userName) {
        // Setting the content view on each call rebuilds the layout, so the listener below is
        // attached to a fresh button every time.
        myDialog.setContentView(R.layout.welcome_dialog);
        TextView welocome_title = (TextView) myDialog.findViewById(R.id.welcome_txt);
        // With userName "Sam" the text becomes the welcome string, a space, then "Sam".
        welocome_title.setText(getString(R.string.welocme_to).concat(" ").concat(userName));
        Button buttonOk = (Button) myDialog.findViewById(R.id.welcome_btn);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        // The animation style is set before show so that it applies to this showing.
        myDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        myDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        sharedPreferenceManager.getCountryCodePermission();
    }
}
