/*
 * Room type converters that store lists of CouponModel and BranchModel as JSON text columns using
 * Gson, and rebuild the lists when reading. Null passes through as null in both directions.
 */
package atw.atw.mazayabonus.database.converter;

import android.arch.persistence.room.TypeConverter;

import atw.atw.mazayabonus.database.model.BranchModel;
import atw.atw.mazayabonus.database.model.CouponModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class DataConverter {
    @TypeConverter
    public String fromCouponModelList(List<CouponModel> couponModelList) {
        if (couponModelList == null) {
            return (null);
        }
        Gson gson = new Gson();
        // The TypeToken keeps the List<CouponModel> element type, which List.class would lose to
        // erasure, so Gson builds CouponModel objects rather than generic maps.
        Type type = new TypeToken<List<CouponModel>>() {}.getType();
        return gson.toJson(couponModelList, type);
    }

    @TypeConverter
    public List<CouponModel> toCouponModelList(String couponModelListString) {
        if (couponModelListString == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<CouponModel>>() {}.getType();
        return gson.fromJson(couponModelListString, type);
    }

    @TypeConverter
    public String fromBranchModelList(List<BranchModel> branchModelList) {
        if (branchModelList == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<BranchModel>>() {}.getType();
        return gson.toJson(branchModelList, type);
    }
    @TypeConverter
    public List<BranchModel> toBranchModelList(String branchModelListString) {
        if (branchModelListString == null) {
            return (null);
        }
        Gson gson = new Gson();
        // A new Gson is created on each call, so the converters keep no state between calls.
        Type type = new TypeToken<List<BranchModel>>() {}.getType();
        return gson.fromJson(branchModelListString, type);
    }
}
