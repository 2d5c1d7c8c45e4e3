/*
 * A parcelable record for one coupon-or-branch item. Gson fills it from JSON through the
 * SerializedName keys, and it is passed between screens in a Parcel. A Parcel carries no field
 * names, so writeToParcel and the Parcel constructor must list the fields in the same order.
 * CREATOR is the entry Android uses to rebuild an instance from a Parcel.
 */
package atw.atw.mazayabonus.coupons_map.ui.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One item near a location: a coupon (type true) or a branch (type false), with the branch's
 * place, contacts and hours. It is a marker's tag on the coupons map and the argument of the
 * details sheets.
 */
public class CouponAndBranch implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("vendor")
    private String vendor;
    @SerializedName("phone")
    private String phone;
    @SerializedName("address")
    private String address;
    @SerializedName("opened_at")
    private String opened_at;
    @SerializedName("closed_at")
    private String closed_at;
    /**
     * Coordinates are held as strings, not numbers.
     */
    @SerializedName("lat")
    private String lat;
    @SerializedName("lng")
    private String lng;
    /**
     * True for a coupon, false for a branch.
     */
    @SerializedName("type")
    private boolean type;

    /**
     * Android finds this static field by its exact name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    public static final Creator<CouponAndBranch> CREATOR = new Creator<CouponAndBranch>() {
        public CouponAndBranch createFromParcel(Parcel in) {
            return new CouponAndBranch(in);
        }

        public CouponAndBranch[] newArray(int size) {
            // newArray only sizes the array; every slot starts as null.
            return (new CouponAndBranch[size]);
        }
    };

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    protected CouponAndBranch(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.vendor = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.opened_at = in.readString();
        this.closed_at = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
        // Any int other than 1 reads as false; writeToParcel only ever writes 1 or 0.
        this.type = in.readInt() == 1;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getVendor() {
        return vendor;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getOpened_at() {
        return opened_at;
    }

    public String getClosed_at() {
        return closed_at;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public boolean isType() {
        return type;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field; a new field must go at the
        // same position in both, or every later read is shifted.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(vendor);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(opened_at);
        dest.writeString(closed_at);
        dest.writeString(lat);
        dest.writeString(lng);
        // The boolean is written as an int, 1 for true and 0 for false, and read back the same
        // way.
        dest.writeInt(type ? 1 : 0);
    }

    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }
}
