/*
 * Shows one coupon's name, description, vendor, phone, address, opening time and closing time in a
 * bottom sheet. The CouponAndBranch parcel must be in the arguments under COUPON_AND_BRANCH_KEY
 * before the sheet is shown. onCreateView inflates the layout and binds the seven text views, and
 * onViewCreated reads the parcel and fills them. onDestroyView clears the bindings so the fragment
 * no longer holds views after its view is destroyed.
 */
package atw.atw.mazayabonus.coupons_map.ui.fragemnts;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import atw.atw.mazayabonus.R;
import atw.atw.mazayabonus.coupons_map.ui.dto.CouponAndBranch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public class CouponDetailsSheetFragment extends BottomSheetDialogFragment {
    /**
     * Differs from BranchDetailsSheetFragment's key, so a bundle built for that sheet is not found
     * here.
     */
    public static final String COUPON_AND_BRANCH_KEY = "CouponAndBranch";
    @BindView(R.id.coupon_sheet_name_txt)
    TextView couponSheetNameTxt;
    @BindView(R.id.coupon_sheet_desc_txt)
    TextView couponSheetDescTxt;
    @BindView(R.id.coupon_sheet_phone_txt)
    TextView couponSheetPhoneTxt;
    @BindView(R.id.coupon_sheet_address_txt)
    TextView couponSheetAddressTxt;
    @BindView(R.id.coupon_sheet_open_txt)
    TextView couponSheetOpenTxt;
    @BindView(R.id.coupon_sheet_close_txt)
    TextView couponSheetCloseTxt;
    Unbinder unbinder;
    @BindView(R.id.coupon_sheet_vendorname_txt)
    TextView couponSheetVendornameTxt;

    private CouponAndBranch getCouponAndBranch() {
        // getArguments() returns null if no arguments were set, and getParcelable returns null if
        // the key is absent. In either case setData fails on its first getter call.
        return getArguments().getParcelable(COUPON_AND_BRANCH_KEY);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_coupon_details_sheet, container,false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(getCouponAndBranch());
    }

    private void setData(CouponAndBranch couponAndBranch) {
        couponSheetNameTxt.setText(couponAndBranch.getName());
        couponSheetDescTxt.setText(couponAndBranch.getDescription());
        couponSheetPhoneTxt.setText(couponAndBranch.getPhone());
        couponSheetAddressTxt.setText(couponAndBranch.getAddress());
        couponSheetOpenTxt.setText(couponAndBranch.getOpened_at());
        couponSheetCloseTxt.setText(couponAndBranch.getClosed_at());
        couponSheetVendornameTxt.setText(couponAndBranch.getVendor());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
