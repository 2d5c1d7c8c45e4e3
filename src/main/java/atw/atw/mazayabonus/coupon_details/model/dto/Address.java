/*
 * A branch address that Gson parses from the coupon details reply, written to a parcel as its
 * nullable id and text.
 */
package atw.atw.mazayabonus.coupon_details.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One branch address of a coupon; Parcelable so a list of them can travel in the addresses bottom
 * sheet's arguments.
 */
public class Address implements Parcelable
{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Rebuilds addresses from a parcel, as when the bottom sheet reads its arguments.
     */
    public final static Creator<Address> CREATOR = new Creator<Address>() {

        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        public Address[] newArray(int size) {
            return (new Address[size]);
        }

    }
            ;

    /**
     * readValue returns the boxed values that writeValue wrote, so a null id or address survives
     * the round trip; id must be read before address, matching writeToParcel.
     */
    protected Address(Parcel in) {
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.address = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Address() {
    }

    public String getAddress() {
        return address;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(address);
    }

    public int describeContents() {
        return 0;
    }

}
