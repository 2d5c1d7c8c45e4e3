/*
 * Shows one branch's address, phone, opening time and closing time in a bottom sheet. The caller
 * puts a parcelable CouponAndBranch in the arguments under COUPON_AND_BRANCH_KEY before showing
 * the sheet. onCreateView inflates the layout and binds the four text views, onViewCreated reads
 * the parcel and fills them, and onDestroyView releases the bindings.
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

public class BranchDetailsSheetFragment extends BottomSheetDialogFragment {

    /**
     * Argument key where the parcel must be stored. It differs from CouponDetailsSheetFragment's
     * key, so a bundle built for one sheet is not found by the other.
     */
    public static final String COUPON_AND_BRANCH_KEY = "BranchSheet";

    @BindView(R.id.branch_sheet_address_txt)
    TextView branchSheetAddressTxt;
    @BindView(R.id.branch_sheet_phone_txt)
    TextView branchSheetPhoneTxt;
    @BindView(R.id.branch_sheet_close_txt)
    TextView branchSheetCloseTxt;
    @BindView(R.id.branch_sheet_open_txt)
    TextView branchSheetOpenTxt;
    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_branch_details_sheet, container,false);
        // Binding here, before onViewCreated runs, means the text fields are already set when
        // setData writes to them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData(getCouponAndBranch());
    }

    private CouponAndBranch getCouponAndBranch() {
        return getArguments().getParcelable(COUPON_AND_BRANCH_KEY);
    }
    private void setData(CouponAndBranch couponAndBranch) {
        branchSheetAddressTxt.setText(couponAndBranch.getAddress());
        branchSheetPhoneTxt.setText(couponAndBranch.getPhone());
        branchSheetOpenTxt.setText(couponAndBranch.getOpened_at());
        branchSheetCloseTxt.setText(couponAndBranch.getClosed_at());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
