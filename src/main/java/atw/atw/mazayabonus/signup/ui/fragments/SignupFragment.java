/*
 * Runs the signup form: it checks fields as the user types, loads memberships and a payment token
 * through the presenter, then submits signup either as multipart with a profile image or as a
 * plain SignupBody. The state these paths share is galleryUri, which picks the photo or no-photo
 * call; membership and selectedMembershipIdInt, which the spinner sets; and tokenOnlineString and
 * mBraintreeFragment, which populateToken sets. A paid membership (price above zero) first starts
 * a Braintree PayPal one-time payment, and onPaymentMethodNonceCreated then sends signup with the
 * nonce. onActivityResult also turns a DropInResult under MEM_REQ_CODE into a signup the same way.
 * The host activity must implement ProgressListner and DetectFragmentListener, because onAttach
 * casts it to both.
 */
package atw.atw.mazayabonus.signup.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.app_interfaces.DialogButtonListner;
import atw.atw.mazayabonus.app_interfaces.ProgressListner;
import atw.atw.mazayabonus.base.BaseFragment;
import atw.atw.mazayabonus.buy_package.model.dto.TokenResponse;
import atw.atw.mazayabonus.home.ui.activities.HomeActivity;
import atw.atw.mazayabonus.login.ui.fragments.LoginFragment;
import atw.atw.mazayabonus.login.ui.interfaces.DetectFragmentListener;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.signup.model.dto.Membership;
import atw.atw.mazayabonus.signup.model.dto.MembershipsRespone;
import atw.atw.mazayabonus.signup.model.dto.SignupBody;
import atw.atw.mazayabonus.signup.model.dto.SignupResponse;
import atw.atw.mazayabonus.signup.ui.presenter.SignupPresenter;
import atw.atw.mazayabonus.signup.ui.presenter.SignupPresenterImpl;
import atw.atw.mazayabonus.signup.ui.view.SignupView;
import atw.atw.mazayabonus.terms_and_condition.TermsFragment;
import atw.atw.mazayabonus.utils.AddFragmentUtill;
import atw.atw.mazayabonus.utils.App;
import atw.atw.mazayabonus.utils.DialogeUtill;
import atw.atw.mazayabonus.utils.MyTextWatcher;
import atw.atw.mazayabonus.utils.RealPathUtil;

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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignupFragment extends BaseFragment<SignupPresenter> implements SignupView,
        AdapterView.OnItemSelectedListener, DialogButtonListner, PaymentMethodNonceCreatedListener,
        BraintreeCancelListener, BraintreeErrorListener {

    /**
     * Bundle key that newInstance writes the membership list under; getMembershipList is the only
     * reader.
     */
    private static final String MEMBERHSIP_ARRAYLIST_KEY = "MembershipArrayList";
    @BindView(R.id.signup_progress)
    ProgressBar signupProgress;
    @BindView(R.id.signup_name_edit)
    EditText signupNameEdit;
    @BindView(R.id.signup_name_inputlayout)
    TextInputLayout signupNameInputlayout;
    @BindView(R.id.signup_email_edit)
    EditText signupEmailEdit;
    @BindView(R.id.signup_email_inputlayout)
    TextInputLayout signupEmailInputlayout;
    @BindView(R.id.signup_password_edit)
    EditText signupPasswordEdit;
    @BindView(R.id.signup_password_inputlayout)
    TextInputLayout signupPasswordInputlayout;
    @BindView(R.id.signup_repassword_edit)
    EditText signupRepasswordEdit;
    @BindView(R.id.signup_repassword_inputlayout)
    TextInputLayout signupRepasswordInputlayout;
    @BindView(R.id.signup_memberships_spn)
    Spinner signupMembershipsSpn;
    @BindView(R.id.signup_agreement_checkbox)
    CheckBox signupAgreementCheckbox;
    @BindView(R.id.signup_submit_btn)
    Button signupSubmitBtn;
    @BindView(R.id.signup_scroll)
    ScrollView signupScroll;
    @BindView(R.id.signup_profile_image)
    ImageView signupProfileImage;
    @BindView(R.id.signup_showmore_txt)
    TextView signupShowmoreTxt;
    /**
     * Built at field initialisation from App.app; populateSignupData stores the returned API token
     * through it.
     */
    SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(App.app);
    /**
     * Set in populateToken; both paid-submit branches pass it to PayPal.requestOneTimePayment.
     */
    BraintreeFragment mBraintreeFragment;
    Unbinder unbinder;
    DetectFragmentListener detectFragmentListener;
    /**
     * Backing list of membershipArrayAdapter; because the adapter holds this same list object,
     * notifyDataSetChanged is enough to show what populateMenmbershipsData adds.
     */
    ArrayList<Membership> membershipArrayList;
    ArrayAdapter<Membership> membershipArrayAdapter;
    /**
     * Counts onItemSelected calls; that method records a choice only once the count is above 1.
     */
    int firstSeeInt = 0;
    /**
     * Latest spinner item, possibly the placeholder that populateMenmbershipsData puts at index 0;
     * submit reads its price to choose between the paid and free paths.
     */
    Membership membership;
    /**
     * Serves as both the permission request code and the gallery activity request code; the two
     * results arrive through different callbacks, so the shared value does not clash.
     */
    private static final int PERMISSION_GALLERY_REQUEST = 1;
    /**
     * Host activity cast in onAttach; every loading show or hide in this fragment goes through it.
     */
    ProgressListner progressListner;
    /**
     * Stores the list as a parcelable ArrayList in the fragment arguments, so it travels with the
     * fragment instance.
     */
    public static Fragment newInstance(ArrayList<Membership> membershipArrayList) {
        SignupFragment signupFragment = new SignupFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(MEMBERHSIP_ARRAYLIST_KEY, membershipArrayList);
        signupFragment.setArguments(bundle);
        return signupFragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_signup, container, false);
        // Views must be bound before onViewCreated touches them; onDestroyView releases this
        // binding.
        unbinder = ButterKnife.bind(this, view);
        getPresenter().onAttach(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view,
                                     @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSpns();
        // Clearing the transformation method shows the button text exactly as written, without the
        // button's default transformation such as all caps.
        signupSubmitBtn.setTransformationMethod(null);
        getPresenter().onAttach(this);
        signupEmailEdit.addTextChangedListener(new MyTextWatcher(signupEmailEdit, signupEmailInputlayout, getActivity()));
        signupPasswordEdit.addTextChangedListener(new MyTextWatcher(signupPasswordEdit, signupPasswordInputlayout,
                getActivity()));
        signupNameEdit.addTextChangedListener(new MyTextWatcher(signupNameEdit, signupNameInputlayout,
                getActivity()));

        // Re-checks the match only when the confirm field changes; editing the password field
        // afterwards does not re-run this check.
        signupRepasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: password "abc" and confirm "abc" clears the error; confirm "ab" shows
                // not_matched; a confirm of only spaces trims to length 0 and also shows
                // not_matched. The equality check itself is not trimmed.
                if (signupRepasswordEdit.getText().toString().trim().length() != 0 &&
                        signupRepasswordEdit.getText().toString().equals(signupPasswordEdit.getText().toString())) {

                    signupRepasswordInputlayout.setErrorEnabled(false);
                } else {
                    signupRepasswordInputlayout.setError(getActivity().getString(R.string.not_matched));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The path ends in the device language code, so a device set to "en" requests
        // "api/memberships/en".
        getPresenter().getMemberships("api/memberships/" + Locale.getDefault().getLanguage(), 2);
        getPresenter().getToken(1);
        Log.i("Language", Locale.getDefault().getLanguage());
    }

    /**
     * Reads the list newInstance stored; a fragment created without arguments makes getArguments()
     * null and this call throws.
     */
    private ArrayList<Membership> getMembershipList() {
        return this.getArguments().getParcelableArrayList(MEMBERHSIP_ARRAYLIST_KEY);
    }

    /**
     * ArrayAdapter shows each Membership through its toString in membership_item_txt; the list
     * starts empty, so nothing is selected until items are added.
     */
    private void initSpns() {
        membershipArrayList = new ArrayList<>();
        membershipArrayAdapter = new ArrayAdapter<Membership>(getContext(), R.layout.membership_item,
                R.id.membership_item_txt, membershipArrayList);
        signupMembershipsSpn.setAdapter(membershipArrayAdapter);
        signupMembershipsSpn.setOnItemSelectedListener(this);
    }

    /**
     * When permission is missing, the request's answer comes back through
     * onRequestPermissionsResult to checkPermissionResult, which opens the gallery only on a
     * grant.
     */
    private void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_GALLERY_REQUEST);
        } else {
            getImageFromGallery();
        }
    }

    /**
     * An interrupted request gives an empty grantResults, which is treated like a denial and shows
     * the snackbar.
     */
    private void checkPermissionResult(int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_GALLERY_REQUEST:
                if (grantResults.length > 0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED) {
                    getImageFromGallery();
                } else {
                    // tell the user that gallery access was not allowed
                    Snackbar.make(getView(), R.string.allow_access_gallery, Snackbar.LENGTH_LONG).show();
                }
        }
    }

    /**
     * The result returns to onActivityResult under PERMISSION_GALLERY_REQUEST.
     */
    protected void getImageFromGallery() {
        //Create an Intent with action as ACTION_PICK
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Sets the type as image/*. This ensures only components of type image are selected
        intent.setType("image/*");
        // Launching the Intent
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PERMISSION_GALLERY_REQUEST);
    }

    /**
     * uri holds the camera output file from grabImageFromCamera; galleryUri, when non-null, makes
     * every signup call take the multipart path with an image.
     */
    Uri uri, galleryUri;
    /**
     * onActivityResult reads a DropInResult under this request code.
     */
    private static final int MEM_REQ_CODE = 2;

    /**
     * Decodes the whole image into a bitmap; on IOException the trace is printed and the previous
     * image stays shown.
     */
    private void showImageFromGallery(Uri data) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), data);
            signupProfileImage.setImageBitmap(bitmap);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        checkPermissionResult(requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PERMISSION_GALLERY_REQUEST && resultCode == Activity.RESULT_OK) {
            galleryUri = data.getData();
            showImageFromGallery(data.getData());
            // Replaces the content URI with a file URI built from a resolved file system path,
            // because getBody opens the file through uri.getPath().
            galleryUri = Uri.fromFile(new File(RealPathUtil.getRealPathFromURI_API11to18(getContext(), data.getData())));
            if (!galleryUri.toString().equals("file:///")) {
                Toast.makeText(getContext(), String.valueOf(galleryUri), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), R.string.cannot_use_this_image, Toast.LENGTH_LONG).show();
                galleryUri = null;
            }
        } else if (requestCode == 46) {
            // 46 is the request code grabImageFromCamera starts its capture with; resultCode is
            // not checked on this path.
            showImagefromCamera(uri);
        } else if ((requestCode == MEM_REQ_CODE)) {
            if (resultCode == Activity.RESULT_OK) {
                // The drop-in nonce then goes through the same photo or no-photo split that submit
                // uses.
                DropInResult result = data.getParcelableExtra(DropInResult.EXTRA_DROP_IN_RESULT);
                PaymentMethodNonce paymentMethodNonce = result.getPaymentMethodNonce();
                String nonce = paymentMethodNonce.getNonce();
                if (galleryUri != null) {
                    getPresenter().getSignup(signupEmailEdit.getText().toString(),
                            signupNameEdit.getText().toString(),
                            signupPasswordEdit.getText().toString(),
                            signupRepasswordEdit.getText().toString(),
                            Locale.getDefault().getLanguage(),
                            selectedMembershipIdInt, nonce, getBody(galleryUri), 2);
                } else {
                    getPresenter().getSignupWithoutPhoto(new SignupBody(signupEmailEdit.getText().toString(),
                            signupNameEdit.getText().toString(),
                            signupPasswordEdit.getText().toString(),
                            signupRepasswordEdit.getText().toString(),
                            Locale.getDefault().getLanguage(),
                            selectedMembershipIdInt, nonce),2);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.i("Braintree", "Cancelled");
            } else {
                // Handle errors
                Exception error = (Exception) data.getSerializableExtra(DropInActivity.EXTRA_ERROR);
                Log.i("Braintree Error", error.getMessage());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the ButterKnife.bind and presenter onAttach calls made while the view was
        // created.
        unbinder.unbind();
        getPresenter().onDetach();
    }

    @OnClick(R.id.signup_submit_btn)
    public void onSignupSubmitBtnClicked() {
        // Both branches follow the same rules and differ only in whether the image part is
        // uploaded. membership is set by onItemSelected; before the list has loaded it is null and
        // submit takes the free path.
        if (galleryUri != null) {
            if (signupAgreementCheckbox.isChecked()) {
                // As in the no-photo branch, only a price above zero starts a payment.
                if (membership != null && membership.getPrice() > 0) {
                    // If populateToken has not run yet, a paid submit does nothing here.
                    if (tokenOnlineString != null) {
                        progressListner.onShowLoadingprohress();
                        // The button stays hidden until onPaymentMethodNonceCreated, onCancel or
                        // onError shows it again.
                        signupSubmitBtn.setVisibility(View.INVISIBLE);
                        // The amount is String.valueOf the price, charged in USD with the
                        // authorize intent, which requests an authorization rather than an
                        // immediate sale.
                        PayPalRequest request = new PayPalRequest(String.valueOf(membership.getPrice()))
                                .currencyCode("USD")
                                .intent(PayPalRequest.INTENT_AUTHORIZE);

                        PayPal.requestOneTimePayment(mBraintreeFragment, request);
                    }
                } else {
                    // Free membership with a photo: an empty nonce is sent with the multipart
                    // image.
                    getPresenter().getSignup(signupEmailEdit.getText().toString(),
                            signupNameEdit.getText().toString(),
                            signupPasswordEdit.getText().toString(),
                            signupRepasswordEdit.getText().toString(),
                            Locale.getDefault().getLanguage(),
                            selectedMembershipIdInt, "", getBody(galleryUri), 2);
                }
            } else {
                Snackbar.make(getView(), R.string.apree_terms, Snackbar.LENGTH_LONG).show();
            }
        } else {
            if (signupAgreementCheckbox.isChecked()) {
                if (membership != null && membership.getPrice() > 0) {
                    if (tokenOnlineString != null) {
                        progressListner.onShowLoadingprohress();
                        signupSubmitBtn.setVisibility(View.INVISIBLE);
                        PayPalRequest request = new PayPalRequest(String.valueOf(membership.getPrice()))
                                .currencyCode("USD")
                                .intent(PayPalRequest.INTENT_AUTHORIZE);

                        PayPal.requestOneTimePayment(mBraintreeFragment, request);
                    }
                } else {
                    // Free membership without a photo: the plain SignupBody carries an empty
                    // nonce.
                    getPresenter().getSignupWithoutPhoto(new SignupBody(signupEmailEdit.getText().toString(),
                            signupNameEdit.getText().toString(),
                            signupPasswordEdit.getText().toString(),
                            signupRepasswordEdit.getText().toString(),
                            Locale.getDefault().getLanguage(),
                            selectedMembershipIdInt, ""),2);
                }

            } else {
                Snackbar.make(getView(), R.string.apree_terms, Snackbar.LENGTH_LONG).show();

            }
        }
        // Runs after every branch, so the button is left clickable whichever path was taken; each
        // presenter result callback below does the same.
        signupSubmitBtn.setClickable(true);
    }

    @Override
    protected SignupPresenter createPresenter() {
        return new SignupPresenterImpl();

    }

    /**
     * whichProgress is ignored; the 2 and 1 passed for memberships and token both drive the host's
     * single loader.
     */
    @Override
    public void showLoading(int whichProgress) {
        progressListner.onShowLoadingprohress();
    }

    @Override
    public void hideLoading(int whichProgress) {
        progressListner.onHideLoadingProgress();
    }

    /**
     * Saves the API token before opening HomeActivity; this fragment and its activity are not
     * finished here.
     */
    @Override
    public void populateSignupData(SignupResponse signupResponse) {
        sharedPreferenceManager.setApiToken(signupResponse.getApi_token());
        startActivity(new Intent(getActivity(), HomeActivity.class));
        signupSubmitBtn.setClickable(true);
    }

    @Override
    public void signupError(String msg) {
        Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG).show();
        signupSubmitBtn.setClickable(true);

    }

    /**
     * Scrolls the email field into view before showing its error; nameError does the same, while
     * the password errors do not scroll.
     */
    @Override
    public void emailError(String msg) {
        signupScroll.scrollTo(0, signupEmailEdit.getTop());
        signupEmailInputlayout.setError(msg);
        signupSubmitBtn.setClickable(true);

    }

    @Override
    public void passowrdError(String msg) {
        signupPasswordInputlayout.setError(msg);
        signupSubmitBtn.setClickable(true);
    }

    @Override
    public void confirmPasswordError(String msg) {
        signupRepasswordInputlayout.setError(msg);
        signupSubmitBtn.setClickable(true);
    }

    @Override
    public void nameError(String msg) {
        signupScroll.scrollTo(0, signupNameEdit.getTop());
        signupNameInputlayout.setError(msg);
        signupSubmitBtn.setClickable(true);
    }

    @Override
    public void showMembershipError(String msg) {
        Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG).show();
        signupSubmitBtn.setClickable(true);
    }

    /**
     * A placeholder Membership built with -1 values and the choose_membership text goes first, so
     * server items start at index 1. Each call adds another placeholder, and a null list in the
     * response makes addAll throw.
     */
    @Override
    public void populateMenmbershipsData(MembershipsRespone membershipsRespone) {
        membershipArrayList.add(new Membership(-1, -1, getString(R.string.choose_membership)));
        membershipArrayList.addAll(membershipsRespone.getMembershipArrayList());
        membershipArrayAdapter.notifyDataSetChanged();
    }

    String tokenOnlineString;

    /**
     * The token is kept, and a BraintreeFragment bound to the activity is made from it; this
     * fragment listens for its nonce, cancel and error events.
     */
    @Override
    public void populateToken(TokenResponse tokenResponse) {
        tokenOnlineString = tokenResponse.getToken();
        try {
            mBraintreeFragment = BraintreeFragment.newInstance(getActivity(), tokenResponse.getToken());
            mBraintreeFragment.addListener(this);
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showErrorPayment(String msg) {
        Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG).show();
        signupSubmitBtn.setClickable(true);
    }

    /**
     * After the toast, LoginFragment is added into replaceWithLoginFrag and the host is told the
     * login screen appeared.
     */
    @Override
    public void showCheckEmail(String msg) {
        Toast.makeText(getContext(),msg,Toast.LENGTH_LONG).show();
        AddFragmentUtill.addFragment(getActivity().getSupportFragmentManager(), new LoginFragment(),
                R.id.replaceWithLoginFrag, true);
        detectFragmentListener.onLoginAppear();
        signupSubmitBtn.setClickable(true);
    }


    /**
     * Reads the file at fileUri.getPath(), so it needs the file URI that onActivityResult builds;
     * the part goes under the form field name "image".
     */
    private MultipartBody.Part getBody(Uri fileUri) {
        File file = new File(fileUri.getPath());
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        return body;
    }

    /**
     * getId() of the latest user selection; the int default 0 stays until such a selection is
     * made.
     */
    int selectedMembershipIdInt;

    /**
     * Example: when the adapter gets items, the spinner's own selection of index 0 raises
     * firstSeeInt to 1 and sets membership but not the id. A user picking index 2 raises it to 2,
     * shows the paid-membership dialog if the price is above zero, and stores the id. The id is
     * stored whatever the dialog answer is.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        firstSeeInt++;
        membership = membershipArrayList.get(i);
        membership.getPrice();
        // the first selection is the spinner's initial one, not a user choice
        if (firstSeeInt > 1) {
            if (membership.getPrice() > 0) {
                new DialogeUtill().getAlertDialog(getContext(), getString(R.string.membership_not_free),
                        getString(R.string.are_you_sure_buy_membership), this);

            }
            selectedMembershipIdInt = membership.getId();
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * A host that is not a ProgressListner gets the RuntimeException; one that lacks
     * DetectFragmentListener fails on the unchecked cast instead.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof ProgressListner)) {
            throw new RuntimeException(context.toString()
                    + " must implement InteractionListener");
        }
        progressListner = (ProgressListner) context;
        detectFragmentListener = (DetectFragmentListener) context;
    }

    /**
     * Starts a camera capture that writes to a fresh file under external storage; the result comes
     * back under code 46 and onActivityResult reads the file through the uri field.
     */
    public Uri grabImageFromCamera(Activity activity) {
        Uri _uriPictureCamera = null;
        try {
            // define the file-name to save photo taken by Camera activity
            String fileName = "picture";
            String fileType = ".jpg";
            File _photoFile = createTemporaryFile(fileName, fileType);
            // createTempFile makes an empty file; deleting it keeps only the unique name for the
            // camera to write.
            _photoFile.delete();

            _uriPictureCamera = Uri.fromFile(_photoFile);
            // create new Intent
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, _uriPictureCamera);

            activity.startActivityForResult(intent, 46);
            uri = _uriPictureCamera;
        } catch (Exception e) {
            Log.v("Camera", "Can't create file to take picture!");
            Toast.makeText(activity, "Please check SD card! Image shot is impossible!", Toast.LENGTH_SHORT).show();
            _uriPictureCamera = null;
            uri = _uriPictureCamera;
        }
        return _uriPictureCamera;
    }

    /**
     * Uses ".temp" under external storage, creating it if missing; createTempFile inserts random
     * digits between prefix and suffix, as in "picture12345.jpg".
     */
    private File createTemporaryFile(String part, String ext) throws Exception {

        File tempDir = Environment.getExternalStorageDirectory();

        tempDir = new File(tempDir.getAbsolutePath() + "/.temp/");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        return File.createTempFile(part, ext, tempDir);
    }

    /**
     * If decoding throws, bitmap stays null and the image view is cleared.
     */
    protected void showImagefromCamera(Uri uri) {


        getContext().getContentResolver().notifyChange(uri, null);
        Toast.makeText(getContext(), String.valueOf(uri), Toast.LENGTH_SHORT).show();
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        signupProfileImage.setImageBitmap(bitmap);
    }

    @OnClick(R.id.signup_showmore_txt)
    public void onViewClicked() {
        // Any earlier "dialog" fragment is removed in the same transaction, and the back stack
        // entry makes Back dismiss the terms dialog.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        TermsFragment termsFragment = new TermsFragment();
        termsFragment.show(ft, "dialog");
    }

    /**
     * Both buttons only dismiss, so the selected membership and its id stay in place either way.
     */
    @Override
    public void onPositiceButtonClick(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void onNegativeButtonClick(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // Re-enables and shows again the button that the PayPal flow hid, and hides loading before
        // signup, since the payment step has finished.
        signupSubmitBtn.setClickable(true);
        signupSubmitBtn.setVisibility(View.VISIBLE);
        progressListner.onHideLoadingProgress();
        String nonce = paymentMethodNonce.getNonce();

        // Only PayPal account nonces go on to signup; any other nonce type ends after the form is
        // restored above.
        if (paymentMethodNonce instanceof PayPalAccountNonce) {
            PayPalAccountNonce payPalAccountNonce = (PayPalAccountNonce) paymentMethodNonce;

            // Access additional information
            String email = payPalAccountNonce.getEmail();
            String firstName = payPalAccountNonce.getFirstName();
            String lastName = payPalAccountNonce.getLastName();
            String phone = payPalAccountNonce.getPhone();

            PostalAddress billingAddress = payPalAccountNonce.getBillingAddress();
            PostalAddress shippingAddress = payPalAccountNonce.getShippingAddress();

            // send paypal nonce to the backend

            if (galleryUri != null) {
                // Same photo or no-photo split as submit, now with the PayPal nonce.
                getPresenter().getSignup(signupEmailEdit.getText().toString(),
                        signupNameEdit.getText().toString(),
                        signupPasswordEdit.getText().toString(),
                        signupRepasswordEdit.getText().toString(),
                        Locale.getDefault().getLanguage(),
                        selectedMembershipIdInt, nonce, getBody(galleryUri), 2);
            } else {
                getPresenter().getSignupWithoutPhoto(new SignupBody(signupEmailEdit.getText().toString(),
                        signupNameEdit.getText().toString(),
                        signupPasswordEdit.getText().toString(),
                        signupRepasswordEdit.getText().toString(),
                        Locale.getDefault().getLanguage(),
                        selectedMembershipIdInt, nonce),2);
            }

        }
    }

    /**
     * An unpaid (cancelled) payment gives the form back: loader off, submit button shown again.
     */
    @Override
    public void onCancel(int requestCode) {
        progressListner.onHideLoadingProgress();
        signupSubmitBtn.setVisibility(View.VISIBLE);
    }

    /**
     * A payment request PayPal cannot take also gives the form back, with the payment error.
     */
    @Override
    public void onError(Exception error) {
        // Reuses onCancel to restore the loader and button; onCancel ignores the request code
        // passed.
        onCancel(0);
        showErrorPayment(getString(R.string.error_in_payment));
    }

    @OnClick(R.id.signup_profile_image)
    public void onProfileImgClicked() {

        // Tapping the image starts the permission check, which leads on to the gallery picker.
        checkStoragePermission();
    }

}
