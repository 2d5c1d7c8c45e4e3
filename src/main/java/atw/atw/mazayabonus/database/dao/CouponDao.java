package atw.atw.mazayabonus.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import atw.atw.mazayabonus.database.model.NearbyCouponModel;

/**
 * Access to the stored NearbyCouponModel row; the getter returns null while the table is empty.
 */
@Dao
public interface CouponDao {

    @Insert
    void insertMultipleCoupons(NearbyCouponModel nearbyCouponModel);

    @Query("SELECT * FROM NearbyCouponModel LIMIT 1")
    NearbyCouponModel getNearbyCouponModel();

    @Update
    void updateNearbyCouponModel(NearbyCouponModel nearbyCouponModel);
}
