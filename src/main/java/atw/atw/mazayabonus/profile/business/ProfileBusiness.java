/*
 * Sits between the profile screens and their data. Profile, edit, image upload and nearby coupon
 * requests go straight to ProfileCloudManager, while coupons and branches are cached in a Room
 * database. Each database method builds its own database instance with the application context
 * from FacebookSdk, does its work, and closes it before returning. The cache uses the fixed id
 * "1", so adding and updating both target one record and return what was read back from it. Room
 * rejects queries on the main thread by default, so the database methods must be called from a
 * background thread.
 */
package atw.atw.mazayabonus.profile.business;

import android.arch.persistence.room.Room;

import atw.atw.mazayabonus.base.exception.UiException;
import atw.atw.mazayabonus.database.dto.DatabaseBody;
import atw.atw.mazayabonus.database.dto.DatabaseResponse;
import atw.atw.mazayabonus.database.entity.CouponDatabase;
import atw.atw.mazayabonus.database.model.NearbyCouponModel;
import atw.atw.mazayabonus.profile.model.cloud.ProfileCloudManager;
import atw.atw.mazayabonus.profile.model.dto.EditProfileBody;
import atw.atw.mazayabonus.profile.model.dto.EditProfileResponse;
import atw.atw.mazayabonus.profile.model.dto.NearbyCouponBody;
import atw.atw.mazayabonus.profile.model.dto.NearbyCouponResponse;
import atw.atw.mazayabonus.profile.model.dto.ProfileBody;
import atw.atw.mazayabonus.profile.model.dto.ProfileResponse;
import atw.atw.mazayabonus.profile.model.dto.UploadImageResponse;

import com.facebook.FacebookSdk;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileBusiness {

    private ProfileCloudManager cloudManager;
    /**
     * File name of the Room database; all three database methods open this same file, so they
     * share the cached record.
     */
    private static final String DATABASE_NAME = "coupons_db";

    public ProfileBusiness() {
        cloudManager = new ProfileCloudManager();

    }

    public ProfileResponse getProfile(ProfileBody profileBody) throws UiException {
        return cloudManager.getProfile(profileBody);
    }

    /**
     * Each text field is a RequestBody so it can travel as a form part beside the image part; the
     * argument order must match the cloud manager's parameters.
     */
    public EditProfileResponse editProfile(RequestBody name, RequestBody email,RequestBody password, RequestBody membershipId, RequestBody lang, RequestBody api_token, RequestBody nonce,MultipartBody.Part imageProfile) throws UiException {
        return cloudManager.editProfile(name , email , password,  membershipId , lang , api_token , nonce , imageProfile);
    }

    public UploadImageResponse uploadImage(RequestBody apiToken, RequestBody lang, MultipartBody.Part imageProfile) throws UiException {
        return cloudManager.uploadImageProfile(apiToken,lang,imageProfile);
    }

    public EditProfileResponse editProfileWithoutPhoto(EditProfileBody profileBody) throws UiException {
        return cloudManager.editProfileWithoutPhoto(profileBody);
    }

    public NearbyCouponResponse getNearbyCoupons(NearbyCouponBody profileBody) throws UiException {
        return cloudManager.getNearbyCoupons(profileBody);
    }
    public DatabaseResponse addToDatabase(DatabaseBody databaseBody) {
        // With fallbackToDestructiveMigration, a schema version change that has no migration drops
        // and recreates the tables, losing the cached coupons instead of failing.
        CouponDatabase couponDatabase= Room.databaseBuilder(FacebookSdk.getApplicationContext(),
                CouponDatabase.class, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build();
        couponDatabase.databaseAccess().insertMultipleCoupons(new NearbyCouponModel("1", databaseBody.getCouponModelList(), databaseBody.getBranchModelList()));

        // The result is rebuilt from three separate reads of the stored record, not from
        // databaseBody, so the caller sees what the database now holds.
        NearbyCouponModel nearbyCouponModel=new NearbyCouponModel(couponDatabase.databaseAccess().getNearbyCouponModel().getId(),
                couponDatabase.databaseAccess().getNearbyCouponModel().getSavedCouponArrayList(),
                couponDatabase.databaseAccess().getNearbyCouponModel().getSavedBranchesArraylist());
        // Closed only after all reads, because the returned model is built from values already
        // read.
        couponDatabase.close();

        return new DatabaseResponse(true,nearbyCouponModel);
    }
    public DatabaseResponse getCouponFromDatabase() {
        CouponDatabase couponDatabase= Room.databaseBuilder(FacebookSdk.getApplicationContext(),
                CouponDatabase.class, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build();

        // Unlike the other two methods, this returns the object from the DAO directly instead of
        // rebuilding it.
        NearbyCouponModel nearbyCouponModel=couponDatabase.databaseAccess().getNearbyCouponModel();
        couponDatabase.close();

        return new DatabaseResponse(true,nearbyCouponModel);
    }

    public DatabaseResponse updateDatabase(DatabaseBody databaseBody) {
        CouponDatabase couponDatabase = Room.databaseBuilder(FacebookSdk.getApplicationContext(),
                CouponDatabase.class, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build();
        // Reuses id "1" so the update targets the record written by addToDatabase.
        NearbyCouponModel nearbyCouponModel=new NearbyCouponModel("1",databaseBody.getCouponModelList(),databaseBody.getBranchModelList());

        couponDatabase.databaseAccess().updateNearbyCouponModel(nearbyCouponModel);

        NearbyCouponModel myNearbyCouponModel=new NearbyCouponModel(couponDatabase.databaseAccess().getNearbyCouponModel().getId(),
                couponDatabase.databaseAccess().getNearbyCouponModel().getSavedCouponArrayList(),
                couponDatabase.databaseAccess().getNearbyCouponModel().getSavedBranchesArraylist());
        couponDatabase.close();

        return new DatabaseResponse(true,myNearbyCouponModel);
    }
}
