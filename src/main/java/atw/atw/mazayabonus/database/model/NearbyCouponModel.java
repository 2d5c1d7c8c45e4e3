/*
 * Stores, as one Room table row keyed by id, a list of coupons and a list of branches together.
 * Each list goes into its own column (coupon_list, branch_list) through DataConverter, because
 * Room cannot hold a List in a column directly. The constructor takes every column, so Room can
 * build rows through it, and the setters let a caller replace either list before the row is saved
 * again.
 */
package atw.atw.mazayabonus.database.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.support.annotation.NonNull;

import atw.atw.mazayabonus.database.converter.DataConverter;

import java.util.List;

@Entity
public class NearbyCouponModel {
    /**
     * Room needs a non-null primary key, so the id must be set before the row is stored.
     */
    @PrimaryKey
    @NonNull
    private String id;

    @ColumnInfo(name = "coupon_list")
    @TypeConverters(DataConverter.class)
    private List<CouponModel> savedCouponArrayList;


    @ColumnInfo(name = "branch_list")
    @TypeConverters(DataConverter.class)
    private List<BranchModel> savedBranchesArraylist;


    public NearbyCouponModel(@NonNull String id, List<CouponModel> savedCouponArrayList, List<BranchModel> savedBranchesArraylist) {
        this.id = id;
        this.savedCouponArrayList = savedCouponArrayList;
        this.savedBranchesArraylist = savedBranchesArraylist;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public List<CouponModel> getSavedCouponArrayList() {
        return savedCouponArrayList;
    }

    public void setSavedCouponArrayList(List<CouponModel> savedCouponArrayList) {
        this.savedCouponArrayList = savedCouponArrayList;
    }

    public List<BranchModel> getSavedBranchesArraylist() {
        return savedBranchesArraylist;
    }

    public void setSavedBranchesArraylist(List<BranchModel> savedBranchesArraylist) {
        this.savedBranchesArraylist = savedBranchesArraylist;
    }
}
