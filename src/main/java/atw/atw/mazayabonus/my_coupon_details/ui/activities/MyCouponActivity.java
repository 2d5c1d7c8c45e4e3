/*
 * Screen showing one coupon the user holds. In onCreate it attaches itself to a new
 * MyCouponPresenterImpl, binds its views, and requests details using the device language, the
 * coupon id from the launching intent, and the country code and API token from shared preferences.
 * Results arrive through the MyCouponView methods. populateVoucherDetails fills the text views,
 * loads the image with Glide, draws the code as a QR bitmap and keeps the branch addresses for the
 * address bottom sheet. onDestroy detaches the presenter.
 */
package atw.atw.mazayabonus.my_coupon_details.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.base.BaseClickableActivity;
import atw.atw.mazayabonus.coupon_details.model.dto.Address;
import atw.atw.mazayabonus.coupon_details.ui.fragments.CouponAddressesBottomFragment;
import atw.atw.mazayabonus.my_coupon_details.model.dto.MyCouponResponse;
import atw.atw.mazayabonus.my_coupon_details.ui.presenter.MyCouponPresenter;
import atw.atw.mazayabonus.my_coupon_details.ui.presenter.MyCouponPresenterImpl;
import atw.atw.mazayabonus.my_coupon_details.ui.view.MyCouponView;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.App;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.Locale;

public class MyCouponActivity extends BaseClickableActivity<MyCouponPresenter> implements MyCouponView {

    @BindView(R.id.voucherDetails_image)
    ImageView voucherDetailsImage;
    @BindView(R.id.voucherDetails_name_txt)
    TextView voucherDetailsNameTxt;
    @BindView(R.id.tv_vendorName)
    TextView vendorName;
    @BindView(R.id.tv_vendor_address)
    TextView vendorAdress;
    @BindView(R.id.bt_showMore)
    TextView showMore;
    @BindView(R.id.voucherDetails_desc_txt)
    TextView voucherDetailsDescTxt;
    @BindView(R.id.voucherDetails_progress)
    ProgressBar voucherDetailsProgress;
    @BindView(R.id.voucherDetails_qrcode_image)
    ImageView voucherDetailsQrcodeImage;
    @BindView(R.id.voucherDetails_code_txt)
    TextView voucherDetailsCodeTxt;
    @BindView(R.id.voucherDetails_expired_txt)
    TextView voucherDetailsExpiredTxt;
    @BindView(R.id.voucherDetails_leftCoupons_txt)
    TextView voucherDetailsLeftCouponsTxt;
    @BindView(R.id.voucherDetails_usedCoupons_txt)
    TextView voucherDetailsUsedCouponsTxt;
    @BindView(R.id.voucherDetails_category_txt)
    TextView voucherDetailsCategoryTxt;
    /**
     * Built in the constructor from App.app, because the activity is not yet attached to a context
     * at that point.
     */
    SharedPreferenceManagerImpl sharedPreferenceManager;
    /**
     * Created in onCreate and appended to by each populateVoucherDetails call, but never cleared;
     * it is read only when the address text is tapped.
     */
    ArrayList<Address> addressArrayList;

    public MyCouponActivity() {
        sharedPreferenceManager = new SharedPreferenceManagerImpl(App.app);
    }

    @Override
    protected MyCouponPresenter createPresenter() {
        return new MyCouponPresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        // The view fields are still null when the presenter is attached, because ButterKnife.bind
        // runs on the next line; the details request that fills them is sent only after binding.
        getPresenter().onAttach(this);
        ButterKnife.bind(this);
        addressArrayList = new ArrayList<>();

        getCouponnId();

        // The language is the two-letter code of the current locale, for example "en". The id
        // comes from the intent extra and is null if the launcher did not set it.
        getPresenter().getVoucherDetails(
                Locale.getDefault().getLanguage(), getCouponnId(),
                sharedPreferenceManager.getCountryCode(), sharedPreferenceManager.getApiToken(), 1);
    }


    private String getCouponnId() {
        // The extra key is a string resource, so the launching screen must use the same resource
        // value for the lookup to succeed.
        return getIntent().getStringExtra(getString(R.string.my_coupon_id_key));
    }

    @Override
    public void showLoading(int screenId) {
        voucherDetailsProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading(int screenId) {
        // Unlike showLoading, this tolerates a progress bar that is not bound, which is the case
        // before bind or after the binding clears the fields.
        if (voucherDetailsProgress != null)
            voucherDetailsProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void populateVoucherDetails(MyCouponResponse response) {
        voucherDetailsNameTxt.setText(response.getCoupon().getName());

        voucherDetailsDescTxt.setText(response.getCoupon().getDescription());
        // The "show more" link appears only when the text exceeds 100 characters, so a
        // 101-character description shows it and a 100-character one does not. The dialog repeats
        // the full text from the captured response.
        if (response.getCoupon().getDescription().length() > 100) {
            showMore.setVisibility(View.VISIBLE);
            showMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    builder.setTitle("Coupon Details");
                    builder.setMessage(response.getCoupon().getDescription());
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();
                }
            });
        }
        Glide.with(this)
                .load(response.getCoupon().getImage())
                .into(voucherDetailsImage);
        voucherDetailsCodeTxt.setText(response.getCoupon().getCode());
        // The label is the expired_date resource, a space, and then the raw expiry string from the
        // server.
        voucherDetailsExpiredTxt.setText(getString(R.string.expired_date).concat(" ").concat(response.getCoupon().getExpire_date()));
        // Branches are appended, so a second response adds its addresses after the first
        // response's addresses.
        addressArrayList.addAll(response.getCoupon().getBranches());
        vendorName.setText(response.getCoupon().getVendor_name());
        voucherDetailsLeftCouponsTxt.setText(String.valueOf(response.getCoupon().getAvaliable_uses()));
        voucherDetailsCategoryTxt.setText(response.getCoupon().getSubcategory());
        voucherDetailsUsedCouponsTxt.setText(String.valueOf(response.getCoupon().getNumber()));

        // The QR encodes the coupon code as plain text at a 350-pixel size. String.valueOf turns a
        // null code into the text "null" rather than failing.
        QRGEncoder qrgEncoder = new QRGEncoder(
                String.valueOf(response.getCoupon().getCode()), null,
                QRGContents.Type.TEXT,
                350);
        // If encoding throws WriterException, the error is swallowed and the QR image view keeps
        // whatever it showed before.
        try {
            Bitmap bitmap = qrgEncoder.encodeAsBitmap();
            voucherDetailsQrcodeImage.setImageBitmap(bitmap);
        } catch (WriterException e) {

        }

    }

    /**
     * The binding class routes clicks on the vendor address view here. Whatever addresses are
     * present at the moment of the click go to the bottom sheet under ADDRESS_KEY, and the list is
     * empty if details have not yet loaded.
     */
    @OnClick(R.id.tv_vendor_address)
    public void onViewClicked() {
        addressArrayList.size();
        CouponAddressesBottomFragment fragment = new CouponAddressesBottomFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(CouponAddressesBottomFragment.ADDRESS_KEY, addressArrayList);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), fragment.getTag());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy lets the presenter drop its reference to this destroyed
        // view.
        getPresenter().onDetach();
    }
}
