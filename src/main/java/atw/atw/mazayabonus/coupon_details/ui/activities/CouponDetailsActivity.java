/*
 * Builds the screen in onCreate, binds the presenter to this activity and asks for the coupon with
 * the device language and stored token under request code 1. The reply fills the texts and image
 * and replaces the stored branch list, which the addresses link hands to a bottom sheet. The
 * presenter is detached in onDestroy, so a late reply is dropped.
 */
package atw.atw.mazayabonus.coupon_details.ui.activities;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.base.BaseClickableActivity;
import atw.atw.mazayabonus.coupon_details.model.dto.Address;
import atw.atw.mazayabonus.coupon_details.model.dto.CouponDetailsResponse;
import atw.atw.mazayabonus.coupon_details.ui.fragments.CouponAddressesBottomFragment;
import atw.atw.mazayabonus.coupon_details.ui.presenter.CouponDetailsPresenter;
import atw.atw.mazayabonus.coupon_details.ui.presenter.CouponDetailsPresenterImpl;
import atw.atw.mazayabonus.coupon_details.ui.view.CouponDetailsView;
import atw.atw.mazayabonus.shared_preference.SharedPreferenceManagerImpl;
import atw.atw.mazayabonus.utils.App;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows one coupon of a package, opened from the package's coupon strip with the package id and
 * the coupon id as String extras; its branch addresses open in a bottom sheet.
 */
public class CouponDetailsActivity extends BaseClickableActivity<CouponDetailsPresenter> implements CouponDetailsView {

    @BindView(R.id.couponDetails_progress)
    ProgressBar couponDetailsProgress;
    @BindView(R.id.couponDetails_image)
    ImageView couponDetailsImage;
    @BindView(R.id.couponDetails_name_txt)
    TextView couponDetailsNameTxt;
    @BindView(R.id.couponDetails_vendor_txt)
    TextView couponDetailsVendorTxt;
    @BindView(R.id.couponDetails_desc_txt)
    TextView couponDetailsDescTxt;
    @BindView(R.id.couponDetails_expired_txt)
    TextView couponDetailsExpiredTxt;
    @BindView(R.id.couponDetails_addresses_txt)
    TextView couponDetailsAddressesTxt;
    /**
     * Source of the api token sent with the details request.
     */
    SharedPreferenceManagerImpl sharedPreferenceManager = new SharedPreferenceManagerImpl(App.app);
    /**
     * Filled on each successful reply and passed to the bottom sheet; it stays empty if the sheet
     * is opened before the reply arrives or the coupon has no branches.
     */
    ArrayList<Address> addressArrayList = new ArrayList<>();
    /**
     * The package the coupon belongs to; the details request needs only the coupon id.
     */
    String packageIdString;

    @Override
    protected CouponDetailsPresenter createPresenter() {
        return new CouponDetailsPresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_details);
        ButterKnife.bind(this);
        // The base activity only creates the presenter; without this call every reply would be
        // dropped, because the presenter would have no view.
        getPresenter().onAttach(this);
        packageIdString = getIntent().getStringExtra(getString(R.string.package_id_key));
        // The presenter shows no loading itself; the layout's progress is visible until the reply.
        getPresenter().getCouponDetails(Locale.getDefault().getLanguage(),
                sharedPreferenceManager.getApiToken(),
                getIntent().getStringExtra(getString(R.string.coupon_id_string)), 1);
    }

    @Override
    public void showLoading(int requestCode) {
        // One spinner serves every request code.
        couponDetailsProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading(int requestCode) {
        if (couponDetailsProgress != null)
            couponDetailsProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void populateCouponDetails(CouponDetailsResponse data) {
        couponDetailsNameTxt.setText(data.getCoupon().getName());
        couponDetailsVendorTxt.setText(data.getCoupon().getVendor_name());
        couponDetailsDescTxt.setText(data.getCoupon().getDescription());
        // The label text, then one space, then the date as the server sent it.
        couponDetailsExpiredTxt.setText(getString(R.string.expired_date).concat(" ")
                .concat(String.valueOf(data.getCoupon().getExpire_date())));
        Glide.with(this).load(data.getCoupon().getImage()).into(couponDetailsImage);
        // Cleared first so a second reply replaces the branches instead of adding to them; a null
        // branch list leaves it empty.
        addressArrayList.clear();
        if (data.getCoupon().getBranches() != null) {
            addressArrayList.addAll(data.getCoupon().getBranches());
        }
    }

    /**
     * Opens the bottom sheet with the branch addresses loaded so far.
     */
    @OnClick(R.id.couponDetails_addresses_txt)
    public void onAddressesClicked() {
        // The result of newInstance is cast to DialogFragment because show needs one; the sheet
        // receives the current list.
        DialogFragment fragment = (DialogFragment) CouponAddressesBottomFragment.newInstance(addressArrayList);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after super clears the view, so results that arrive later are not delivered to
        // a destroyed activity.
        getPresenter().onDetach();
    }
}
