package atw.atw.mazayabonus.database.entity;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import atw.atw.mazayabonus.database.dao.CouponDao;
import atw.atw.mazayabonus.database.model.NearbyCouponModel;

/**
 * The local Room store of the last nearby coupons and branches ("coupons_db"), one
 * NearbyCouponModel row.
 */
@Database(entities = {NearbyCouponModel.class}, version = 1, exportSchema = false)
public abstract class CouponDatabase extends RoomDatabase {

    public abstract CouponDao databaseAccess();
}
