/*
 * Pairs a coupon list with a branch list as one value. It keeps the references passed in, without
 * copying or null checks, so changes a caller makes to those lists show through the getters.
 */
package atw.atw.mazayabonus.database.dto;

import atw.atw.mazayabonus.database.model.BranchModel;
import atw.atw.mazayabonus.database.model.CouponModel;

import java.util.List;

/**
 * The coupon and branch lists to save in the local store.
 */
public class DatabaseBody {

    private List<CouponModel> couponModelList;
    private List<BranchModel> branchModelList;

    public DatabaseBody(List<CouponModel> couponModelList, List<BranchModel> branchModelList) {
        this.couponModelList = couponModelList;
        this.branchModelList = branchModelList;
    }

    public List<CouponModel> getCouponModelList() {
        return couponModelList;
    }

    public List<BranchModel> getBranchModelList() {
        return branchModelList;
    }
}
