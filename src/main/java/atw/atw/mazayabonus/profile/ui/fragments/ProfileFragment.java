/*
 * Shows the signed-in user's profile and lets them edit their name, email, password, photo and
 * membership, sending each change through the presenter. Once the view is created it asks the
 * presenter for the profile and a payment client token; the profile callback then requests the
 * membership list, and that callback selects the user's current membership in the spinner. Saving
 * sends the edit straight away, unless a paid membership was chosen, in which case a PayPal
 * one-time payment is requested first and its nonce travels with the edit. A picked photo is kept
 * in shared preferences and uploaded after a successful edit. Both success paths reset the form to
 * read-only and open the card screen.
 */
package atw.atw.mazayabonus.profile.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.DialogButtonListner;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.buy_package.model.dto.TokenResponse;
import atw.atw.mazayabonus.database.model.BranchModel;
import atw.atw.mazayabonus.database.model.CouponModel;
import atw.atw.mazayabonus.edit_password.ui.fragments.EditPasswordFragment;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.login.model.dto.User;
import atw.atw.mazayabonus.login.ui.fragments.LoginFragment;
import atw.atw.mazayabonus.my_card.fragments.MyCardFragment;
import atw.atw.mazayabonus.profile.model.dto.EditProfileBody;
import atw.atw.mazayabonus.profile.model.dto.ProfileBody;
import atw.atw.mazayabonus.profile.model.dto.ProfileResponse;
import atw.atw.mazayabonus.profile.model.dto.UploadImageResponse;
import atw.atw.mazayabonus.profile.ui.presenter.ProfilePresenter;
import atw.atw.mazayabonus.profile.ui.presenter.ProfilePresenterImpl;
import atw.atw.mazayabonus.profile.ui.view.ProfileView;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.signup.model.dto.Membership;
import atw.atw.mazayabonus.signup.model.dto.MembershipsRespone;
import atw.atw.mazayabonus.utils.AddFragmentUtill;
import atw.atw.mazayabonus.utils.App;
import atw.atw.mazayabonus.utils.DialogeUtill;
import atw.atw.mazayabonus.utils.RealPathUtil;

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
import com.google.zxing.WriterException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileFragment extends BaseFragment<ProfilePresenter> implements
        ProfileView, AdapterView.OnItemSelectedListener, LocationListener, DialogButtonListner, PaymentMethodNonceCreatedListener, BraintreeCancelListener, BraintreeErrorListener {

    /**
     * Views injected by ButterKnife in onCreateView and released in onDestroyView; they can only
     * be touched between those two calls.
     */
    @BindView(R.id.profile_name_edit)
    EditText profileNameEdit;
    @BindView(R.id.profile_email_edit)
    EditText profileEmailEdit;
    @BindView(R.id.profile_password_edit)
    EditText profilePasswordEdit;
    @BindView(R.id.profile_points_txt)
    TextView profilePointsTxt;
    @BindView(R.id.profile_points_edit)
    EditText profilePointsEdit;
    @BindView(R.id.profile_memberships_spn)
    Spinner profileMembershipsSpn;
    @BindView(R.id.profile_progress)
    ProgressBar profileProgress;
    @BindView(R.id.profile_edit_btn)
    Button profileEditBtn;
    @BindView(R.id.profile_cancel_btn)
    Button profileCancelBtn;
    @BindView(R.id.profile_save_btn)
    Button profileSaveBtn;
    @BindView(R.id.profile_edit_layout)
    LinearLayout profileEditLayout;
    @BindView(R.id.profile_save_layout)
    LinearLayout profileSaveLayout;
    @BindView(R.id.profile_editPass_txt)
    TextView profileEditPassTxt;
    @BindView(R.id.profile_pass_txt)
    ImageView profilePassTxt;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.profile_passowrd_layout)
    LinearLayout profilePassowrdLayout;
    @BindView(R.id.profile_membership_icon)
    CircleImageView profileMembershipIcon;
    @BindView(R.id.profile_editPass_btn)
    Button profileEditPassBtn;
    @BindView(R.id.profile_scrollview)
    ScrollView profileScrollview;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView uses it to unbind the views.
     */
    private Unbinder unbinder;
    /**
     * Backing list of the membership spinner's adapter; populateMemberships refills this same
     * object so the adapter keeps seeing it.
     */
    ArrayList<Membership> membershipArrayList;
    ArrayAdapter<Membership> membershipArrayAdapter;
    /**
     * Last profile from the server; Cancel restores from it, Save compares against it and
     * setMembershipPosition reads it, so all three need populateProfile to have run first.
     */
    ProfileResponse profileResponse;
    /**
     * Request code passed to every presenter call and echoed back in showLoading/hideLoading,
     * which ignore it.
     */
    private static final int REQ_CODE = 2;
    /**
     * userMembershipPositionInt is the spinner position reported by the presenter and restored on
     * Cancel; membershipPriceInt is the price of the last selected membership, and Save uses it to
     * choose between a free edit and a PayPal payment.
     */
    int userMembershipPositionInt, membershipPriceInt;
    /**
     * Counts spinner selection callbacks so the first one, fired by setting the initial selection,
     * does not open the paid-membership dialog.
     */
    int countInt = 0;


    /**
     * Preference store for the API token, membership letter, user and picked image URI; it is
     * built from the application context rather than the fragment's.
     */
    SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(App.app);

    private static final int PERMISSION_GALLERY_REQUEST = 1;
    /**
     * Membership id from the most recent spinner selection; Save compares it with the profile's
     * membership id to detect a change.
     */
    int newSelectedMembershipIdInt;
    /**
     * Host activity's progress callbacks, set in onAttach; the loading callbacks and the PayPal
     * flow drive the shared progress indicator through it.
     */
    ProgressListner progressListner;
    private static final int PERMISSION_LOCATION_REQUEST = 1;
    LocationManager locationManager;
    /**
     * onlineTokenString holds the payment client token from populateToken, and a paid membership
     * change is only attempted while it is non-null.
     */
    String myLatString, myLngString, onlineTokenString, nonceString;
    /**
     * Created from the client token in populateToken and passed to PayPal.requestOneTimePayment;
     * it stays null if that creation fails.
     */
    BraintreeFragment mBraintreeFragment;
    ArrayList<CouponModel> couponModelArrayList;
    ArrayList<BranchModel> branchModelArrayList;
    /**
     * Cleared on Save and Cancel; the picked image that actually gets uploaded is the one stored
     * in shared preferences.
     */
    Uri galleryUri;

    public ProfileFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before the presenter is attached, so presenter callbacks can safely
        // touch the injected fields.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        getPresenter().onAttach(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner adapter is set up before getProfile, because the profile callback leads to
        // populateMemberships, which fills that adapter.
        initViews();
        // Adds the underline flag to the existing paint flags so the change-password text looks
        // like a link.
        profileEditPassTxt.setPaintFlags(profileEditPassTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        checkTheme(sharedPreferenceManager);
        // The form starts read-only and only the Edit button is shown until the user taps it.
        setViewsEditable(false);
        profileEditBtn.setVisibility(View.VISIBLE);
        // Tints the indeterminate spinner white with SRC_IN, so it keeps its shape but takes only
        // the colour.
        profileProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        initSpns();
        String myToken = sharedPreferenceManager.getApiToken();
        getPresenter().getProfile(new ProfileBody(sharedPreferenceManager.getApiToken(), Locale.getDefault().getLanguage()), REQ_CODE);
        // Fetches the payment client token early, so it is usually present before the user saves a
        // paid membership.
        getPresenter().getToken(REQ_CODE);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).setActionBarTitle(getString(R.string.profile));
    }

    /**
     * Colours the edit and cancel buttons and the membership badge by the stored membership
     * letter: "p" selects platinum resources, "g" selects gold, and any other value keeps the
     * layout's defaults.
     */
    private void checkTheme(SharedPreferenceManagerImpl sharedPreferenceManager) {
        if (sharedPreferenceManager.getMembership().equals("p")) {
            profileEditBtn.setBackgroundResource(R.color.platinum_color);
            profileCancelBtn.setBackgroundResource(R.color.platinum_color);
            profileMembershipIcon.setBackgroundResource(R.drawable.platinum_mask);
        } else if (sharedPreferenceManager.getMembership().equals("g")) {
            profileEditBtn.setBackgroundResource(R.color.gold_color);
            profileCancelBtn.setBackgroundResource(R.color.gold_color);
            profileMembershipIcon.setBackgroundResource(R.drawable.gold_mask);
        }

    }

    /**
     * Switches every editable field at once; the points field stays disabled in both modes because
     * points are display-only.
     */
    private void setViewsEditable(boolean editable) {
        profileNameEdit.setEnabled(editable);
        profileEmailEdit.setEnabled(editable);
        profilePasswordEdit.setEnabled(editable);
        profileMembershipsSpn.setEnabled(editable);
        profileImage.setEnabled(editable);
        profilePointsEdit.setEnabled(false);

    }

    /**
     * Removing the transformation method shows the button labels exactly as written, instead of
     * the all-caps form that buttons use by default.
     */
    private void initViews() {
        couponModelArrayList = new ArrayList<>();
        branchModelArrayList = new ArrayList<>();
        profileEditBtn.setTransformationMethod(null);
        profileSaveBtn.setTransformationMethod(null);
        profileCancelBtn.setTransformationMethod(null);
    }

    private void initSpns() {
        membershipArrayList = new ArrayList<>();
        membershipArrayAdapter = new ArrayAdapter<Membership>(getContext(),
                R.layout.membership_item, R.id.membership_item_txt, membershipArrayList);
        profileMembershipsSpn.setAdapter(membershipArrayAdapter);
        profileMembershipsSpn.setOnItemSelectedListener(this);


    }

    /**
     * Scans every membership for the id in the loaded profile; if several share that id, the last
     * one ends up selected. Each setSelection can fire onItemSelected.
     */
    private void setMembershipPosition() {
        for (int i = 0; i < membershipArrayList.size(); i++) {
            if (membershipArrayList.get(i).getId() ==
                    profileResponse.getUser().getMembership().getId()) {
                profileMembershipsSpn.setSelection(i);

            }
        }
    }


    /**
     * Starts updates from both the network and GPS providers every 1000 ms with no minimum
     * distance, but only when fine or coarse location permission is already granted; it never asks
     * for permission itself.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
        }
    }

    /**
     * Requests only the first entry of permStorage; when permission is already granted the picker
     * opens at once, otherwise onRequestPermissionsResult opens it later.
     */
    private void checkReadStoragePermission(String[] permStorage) {
        // check read external storage permission
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            //request permission
            requestPermissions(new String[]{permStorage[0]}, PERMISSION_GALLERY_REQUEST);
        } else {
            getImageFromGallery();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
        // Detaching the presenter after unbinding stops late network callbacks from reaching views
        // that no longer exist.
        getPresenter().onDetach();
        if (sharedPreferenceManager != null) {
            // Clears the picked image so a photo chosen but not saved is not uploaded on a later
            // visit.
            sharedPreferenceManager.clearImageUri();
        }
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenterImpl();
    }

    @Override
    public void showLoading(int requestCode) {
        // Forwards to the host's shared progress indicator; the request code is not used.
        progressListner.onShowLoadingprohress();
    }

    @Override
    public void hideLoading(int requestCode) {
        progressListner.onHideLoadingProgress();
    }

    @Override
    public void populateProfile(ProfileResponse data) {
        // Membership list is requested before profileResponse is assigned; setMembershipPosition,
        // run when that list arrives, depends on the assignment below.
        getPresenter().getMemberships("api/memberships/" + Locale.getDefault().getLanguage(), REQ_CODE);
        profileResponse = data;
        profileNameEdit.setText(data.getUser().getName());
        profileEmailEdit.setText(data.getUser().getEmail());
        // Appends the localized "points" word, e.g. 120 points shows as "120 points", in a field
        // that setViewsEditable always keeps disabled.
        profilePointsEdit.setText(String.valueOf(data.getUser().getPoints()) + " "
                + getString(R.string.points), TextView.BufferType.EDITABLE);
        // The photo is loaded through Glide only when the server gives an image; otherwise the
        // layout's placeholder stays.
        if (data.getUser().getImage() != null) {
            Glide.with(getContext()).load(data.getUser().getImage()).into(profileImage);
        }
        data.getUser().getCode();


    }

    @Override
    public void suspendedUser(ProfileResponse successData) {
        // Shown when the server reports a suspended account; the single button replaces the home
        // content with the login screen.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle("Suspended  user");
        alertDialog.setMessage("Your account is  suspended , please contact our technical support " +
                "to resolve this issue ");
        alertDialog.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                AddFragmentUtill.addFragment(getFragmentManager(), new LoginFragment(), R.id.replaceWithHomeFrag, false);
            }
        });
        alertDialog.show();
    }

    @Override
    public void userMembershipPosition(int position) {
        // Remembered so Cancel can put the spinner back on the user's own membership.
        userMembershipPositionInt = position;
        profileMembershipsSpn.setSelection(position);
    }

    @Override
    public void populateMemberships(MembershipsRespone data) {
        // Refills the existing list in place, since the adapter holds a reference to this exact
        // list object.
        if (membershipArrayList.size() != 0)
            membershipArrayList.clear();
        membershipArrayList.addAll(data.getMembershipArrayList());
        membershipArrayAdapter.notifyDataSetChanged();
        // Must run after notifyDataSetChanged so the spinner has items to select.
        setMembershipPosition();
    }

    @Override
    public void emailError(String message) {
        profileEmailEdit.setError(message);
    }

    @Override
    public void passowrdError(String message) {
        profilePasswordEdit.setError(message);
    }

    @Override
    public void nameError(String message) {
        profileNameEdit.setError(message);
    }

    @Override
    public void populateEditProfileSuccess(boolean success, User user) {
        // Stores the returned user and refreshes the activity's header from a fresh preferences
        // instance before deciding whether an image upload is still needed.
        if (success) {
            sharedPreferenceManager.setUser(user);
            String imageString = String.valueOf(sharedPreferenceManager.getImageUri());
            HomeActivity homeActivity = (HomeActivity) getActivity();
            SharedPreferenceManagerImpl sharedPreferenceManagerImpl = new SharedPreferenceManagerImpl(getContext());
            homeActivity.setProfileData(sharedPreferenceManagerImpl);
            // A picked photo turns success into a two-step flow: the image upload runs next and
            // populateUploadImage does the reset and navigation; with no photo both happen here.
            if (!String.valueOf(sharedPreferenceManager.getImageUri()).equals("")) {
                getPresenter().uploadImage(getBody(sharedPreferenceManager.getImageUri()), REQ_CODE);
            } else {
                setViewsEditable(false);
                profileEditBtn.setVisibility(View.VISIBLE);
                profileEditLayout.setVisibility(View.VISIBLE);
                profileSaveLayout.setVisibility(View.GONE);
                profilePassowrdLayout.setVisibility(View.GONE);
                Snackbar.make(getView(), R.string.success_editing, Snackbar.LENGTH_LONG).show();
                // Navigates to the card screen after a text-only edit; the photo path does the
                // same in populateUploadImage.
                AddFragmentUtill.addFragment(getActivity().getSupportFragmentManager(), new MyCardFragment(), R.id.replaceWithHomeFrag, true);

            }


        }
    }

    @Override
    public void editProfileError(String errorMessage) {
        Snackbar.make(getView(), errorMessage, Snackbar.LENGTH_LONG).show();
        // Brings the Save/Cancel row back, since the PayPal path hides it while payment is in
        // progress.
        profileSaveLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void populateToken(TokenResponse tokenResponse) {
        // The token is kept even if BraintreeFragment creation fails below; in that case
        // mBraintreeFragment stays null and the failure is only printed.
        onlineTokenString = tokenResponse.getToken();
        try {
            mBraintreeFragment = BraintreeFragment.newInstance(getActivity(), tokenResponse.getToken());
            // Registers this fragment for the nonce, cancel and error callbacks that complete or
            // undo a PayPal payment.
            mBraintreeFragment.addListener(this);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorUploadImage() {

    }

    @Override
    public void showCheckEmailMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void populateUploadImage(UploadImageResponse uploadImageResponse) {
        // Second step of a save that included a photo: the server's user replaces the stored one
        // and the form returns to read-only before the card screen opens.
        sharedPreferenceManager.setUser(uploadImageResponse.getUser());
        HomeActivity homeActivity = (HomeActivity) getActivity();
        SharedPreferenceManagerImpl sharedPreferenceManagerImpl = new SharedPreferenceManagerImpl(getContext());
        homeActivity.setProfileData(sharedPreferenceManagerImpl);
        Snackbar.make(getView(), R.string.success_editing, Snackbar.LENGTH_LONG).show();
        setViewsEditable(false);
        profileEditBtn.setVisibility(View.VISIBLE);
        profileEditLayout.setVisibility(View.VISIBLE);
        profileSaveLayout.setVisibility(View.GONE);
        profilePassowrdLayout.setVisibility(View.GONE);
        AddFragmentUtill.addFragment(getActivity().getSupportFragmentManager(), new MyCardFragment(), R.id.replaceWithHomeFrag, true);

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The counter goes up on every callback, so only the first selection, which comes from the
        // initial setSelection, is exempt. For example, the first callback makes countInt 1 and
        // shows no dialog; a later pick of a paid plan makes it 2 or more and shows the dialog.
        countInt++;
        if (membershipArrayList.size() != 0) {
            Membership membership = membershipArrayList.get(position);
            // Recorded for every pick, paid or free, so Save can tell whether the membership
            // changed.
            newSelectedMembershipIdInt = membership.getId();
            if (membership.getPrice() != 0 && countInt > 1) {

                new DialogeUtill().getAlertDialog(getContext(), getString(R.string.membership_not_free)
                        , getString(R.string.are_you_sure_buy_membership), this);
            }
            // Price is recorded after the dialog check and is read again by Save; a price of 0
            // marks a free plan.
            membershipPriceInt = membership.getPrice();

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @OnClick(R.id.profile_edit_btn)
    public void onProfileEditBtnClicked() {
        // Switches to edit mode: fields become editable, Edit hides, and the Save/Cancel row and
        // password row appear.
        setViewsEditable(true);
        profileEditBtn.setVisibility(View.GONE);
        profileEditLayout.setVisibility(View.GONE);
        profileSaveLayout.setVisibility(View.VISIBLE);
        profilePassowrdLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.profile_cancel_btn)
    public void onProfileCancelBtnClicked() {
        // Restores the text fields and spinner from the last loaded profile, so any unsaved edits
        // are dropped.
        profileNameEdit.setText(profileResponse.getUser().getName());
        profileEmailEdit.setText(profileResponse.getUser().getEmail());
        String code = profileResponse.getUser().getCode();
        QRGEncoder qrgEncoder = new QRGEncoder(String.valueOf(code), null, QRGContents.Type.TEXT, 350);
        try {
            Bitmap qrCodeBitmap = qrgEncoder.encodeAsBitmap();
        } catch (WriterException e) {

        }
        // Setting the selection back can fire onItemSelected again, which updates
        // newSelectedMembershipIdInt and membershipPriceInt.
        profileMembershipsSpn.setSelection(userMembershipPositionInt);
        setViewsEditable(false);
        profileEditBtn.setVisibility(View.VISIBLE);
        profileSaveLayout.setVisibility(View.GONE);
        profileEditLayout.setVisibility(View.VISIBLE);
        profilePassowrdLayout.setVisibility(View.GONE);
        galleryUri = null;
    }

    @OnClick(R.id.profile_save_btn)
    public void onProfileSaveBtnClicked() {
        String imageUriString = String.valueOf(sharedPreferenceManager.getImageUri());
        // Three outcomes: an unchanged membership or a free new one is saved at once with an empty
        // nonce; a paid new one needs a client token and then either an existing nonce or a PayPal
        // payment.
        if (newSelectedMembershipIdInt != profileResponse.getUser().getMembership().getId()) {
            if (membershipPriceInt != 0) {
                // With no client token yet, a paid change sends nothing; nothing happens until
                // populateToken has run and Save is tapped again.
                if (onlineTokenString != null) {
                    if (nonceString != null) {
                        getPresenter().editProfileWithoutPhoto(new EditProfileBody(profileNameEdit.getText().toString(),
                                profileEmailEdit.getText().toString(), profilePasswordEdit.getText().toString(),
                                newSelectedMembershipIdInt, Locale.getDefault().getLanguage(),
                                sharedPreferenceManager.getApiToken(), nonceString), REQ_CODE);
                    } else {

                        // The password is checked before payment starts, so the user is not
                        // charged for an edit that would then be rejected for an empty password.
                        if (profilePasswordEdit.getText().toString().trim().length() == 0) {
                            passowrdError(getString(R.string.please_enter_your_pass));
                        } else {
                            // Charges the membership price as a whole-number USD amount, e.g.
                            // price 50 becomes "50", with authorize intent; the result comes back
                            // through onPaymentMethodNonceCreated, onCancel or onError.
                            PayPalRequest popupRequest = new PayPalRequest(String.valueOf(membershipPriceInt))
                                    .currencyCode("USD")
                                    .intent(PayPalRequest.INTENT_AUTHORIZE);

                            PayPal.requestOneTimePayment(mBraintreeFragment, popupRequest);
                            progressListner.onShowLoadingprohress();
                            // Hiding Save stops a second payment being started while one is open;
                            // onCancel, onError and editProfileError show it again.
                            profileSaveLayout.setVisibility(View.GONE);
                        }
                    }
                }

            } else {

                getPresenter().editProfileWithoutPhoto(new EditProfileBody(profileNameEdit.getText().toString(),
                        profileEmailEdit.getText().toString(), profilePasswordEdit.getText().toString(),
                        newSelectedMembershipIdInt, Locale.getDefault().getLanguage(),
                        sharedPreferenceManager.getApiToken(), ""), REQ_CODE);
            }

        } else {
            getPresenter().editProfileWithoutPhoto(new EditProfileBody(profileNameEdit.getText().toString(),
                    profileEmailEdit.getText().toString(), profilePasswordEdit.getText().toString(),
                    newSelectedMembershipIdInt, Locale.getDefault().getLanguage(),
                    sharedPreferenceManager.getApiToken(), ""), REQ_CODE);
        }
        // Posting the scroll defers it until after layout, so profileImage.getTop() reflects the
        // current positions and the view lands at the photo.
        profileScrollview.post(() -> profileScrollview.scrollTo(0, profileImage.getTop()));
        galleryUri = null;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ProgressListner) {
            progressListner = (ProgressListner) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement InteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPositiceButtonClick(DialogInterface dialog) {
    }

    @Override
    public void onNegativeButtonClick(DialogInterface dialog) {

    }

    /**
     * The gallery request code doubles as this activity request code; onActivityResult matches on
     * it.
     */
    protected void getImageFromGallery() {
        Intent intent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(intent, PERMISSION_GALLERY_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission handling is split out so the gallery flow can continue once access is
        // granted.
        checkPermissionResult(requestCode, grantResults);
    }

    private void checkPermissionResult(int requestCode, @NonNull int[] grantResults) {
        // Only the gallery request is handled; an empty grantResults array, which a cancelled
        // request produces, counts as denied.
        if (requestCode == PERMISSION_GALLERY_REQUEST) {
            // If request is cancelled, the result arrays are empty
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getImageFromGallery();
            } else {
                // permission denied
                Snackbar.make(getView(), R.string.allow_access_gallery, Snackbar.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, leaving the stored image unchanged.
        if (requestCode == PERMISSION_GALLERY_REQUEST && resultCode == Activity.RESULT_OK) {
            galleryUri = data.getData();
            // The preview is drawn from the content URI the picker returned.
            showImageFromGallery(data.getData());
            // The content URI is then replaced by a file URI built from the resolved file-system
            // path, and that is what gets stored.
            galleryUri = Uri.fromFile(new File(RealPathUtil.getRealPathFromURI_API11to18(getContext(), data.getData())));
            Toast.makeText(getContext(), String.valueOf(galleryUri), Toast.LENGTH_SHORT).show();
            // Stored in preferences so populateEditProfileSuccess can find and upload it after
            // Save.
            sharedPreferenceManager.setImageUri(galleryUri);

        }
    }

    /**
     * Decodes the full-size image through the content resolver and shows it; a failure to read it
     * is only printed and the old image stays.
     */
    private void showImageFromGallery(Uri uri) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
            try {
                File creatingFile = new File(uri.getPath());
                FileOutputStream fOutputStream = new FileOutputStream(creatingFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
                fOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            profileImage.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-pass decode: the first pass reads only the bounds, then the sample size is doubled while
     * both halved sides stay at or above REQUIRED_SIZE. For example, 1000x800 with 200 gives
     * 500x400 (scale 2), then 250x200 (scale 4), then stops because 125 < 200, so the image
     * decodes at about 250x200.
     */
    public Bitmap decodeUri(Context context, Uri selectedImage, int REQUIRED_SIZE) throws IOException {
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        // The first pass only reads the dimensions (inJustDecodeBounds). The stream is opened a
        // second time for the real decode; each is closed after its pass.
        try (InputStream in = context.getContentResolver().openInputStream(selectedImage)) {
            BitmapFactory.decodeStream(in, null, option);
        }
        int width_temp = option.outWidth;
        int height_temp = option.outHeight;
        int scale = 1;

        while (width_temp / 2 >= REQUIRED_SIZE && height_temp / 2 >= REQUIRED_SIZE) {
            width_temp /= 2;
            height_temp /= 2;
            scale *= 2;
        }
        BitmapFactory.Options option2 = new BitmapFactory.Options();
        option2.inSampleSize = scale;
        try (InputStream in = context.getContentResolver().openInputStream(selectedImage)) {
            return BitmapFactory.decodeStream(in, null, option2);
        }
    }

    /**
     * Wraps the stored file as a multipart part named "image", using the file's own name, for the
     * upload call.
     */
    private MultipartBody.Part getBody(URI fileUri) {
        File newFile = new File(fileUri.getPath());
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        newFile
                );
        MultipartBody.Part image =
                MultipartBody.Part.createFormData(
                        "image",
                        newFile.getName(),
                        requestFile
                );
        return image;
    }


    @OnClick(R.id.profile_editPass_txt)
    public void onViewClicked() {

        // Opens the password editor in the home container; the button handler further down does
        // the same.
        AddFragmentUtill.addFragment(getActivity().
                        getSupportFragmentManager(), new EditPasswordFragment(),
                R.id.replaceWithHomeFrag, true);
    }

    @OnClick(R.id.profile_image)
    public void onProfileImgViewClicked() {
        String[] permissionStorage = {Manifest.permission.READ_EXTERNAL_STORAGE};
        checkReadStoragePermission(permissionStorage);
    }

    @OnClick(R.id.profile_membership_icon)
    public void onMembershipIconViewClicked() {

    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // Ends the progress indicator started when Save began the PayPal payment.
        progressListner.onHideLoadingProgress();
        String nonce = paymentMethodNonce.getNonce();
        // Only PayPal nonces lead to an edit; for any other nonce type the payment result is
        // dropped and Save stays hidden.
        if (paymentMethodNonce instanceof PayPalAccountNonce) {
            PayPalAccountNonce payPalAccountNonce = (PayPalAccountNonce) paymentMethodNonce;
            String email = payPalAccountNonce.getEmail();
            String firstName = payPalAccountNonce.getFirstName();
            String lastName = payPalAccountNonce.getLastName();
            String phone = payPalAccountNonce.getPhone();
            PostalAddress billingAddress = payPalAccountNonce.getBillingAddress();
            PostalAddress shippingAddress = payPalAccountNonce.getShippingAddress();

            // send the PayPal nonce to the server with the profile edit
            getPresenter().editProfileWithoutPhoto(new EditProfileBody(profileNameEdit.getText().toString(),
                    profileEmailEdit.getText().toString(), profilePasswordEdit.getText().toString(),
                    newSelectedMembershipIdInt, Locale.getDefault().getLanguage(),
                    sharedPreferenceManager.getApiToken(), nonce), REQ_CODE);
        }

    }

    @Override
    public void onCancel(int requestCode) {
        // The user closed PayPal, so progress ends and the Save/Cancel row returns for another
        // try.
        progressListner.onHideLoadingProgress();
        profileSaveLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onError(Exception error) {

        // Any Braintree failure is treated the same as a cancel: progress ends and the Save/Cancel
        // row returns.
        progressListner.onHideLoadingProgress();
        profileSaveLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.profile_editPass_btn)
    public void onEditPassBtnViewClicked() {
        // Same navigation as tapping the change-password text.
        AddFragmentUtill.addFragment(getActivity().
                        getSupportFragmentManager(), new EditPasswordFragment(),
                R.id.replaceWithHomeFrag, true);
    }
}
