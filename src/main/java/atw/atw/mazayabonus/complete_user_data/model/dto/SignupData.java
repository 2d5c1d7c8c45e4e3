/*
 * Carries a social account between screens as a Parcelable of three strings. The parcel
 * constructor reads id, type and name in the same order that writeToParcel writes them; changing
 * one order without the other would shift the fields.
 */
package atw.atw.mazayabonus.complete_user_data.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The social account that sign-in could not complete: provider user id, provider (type) and name.
 */
public class SignupData implements Parcelable {
    private String id;
    private String type;
    private String name;

    public SignupData(String id, String type, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }

    protected SignupData(Parcel in) {
        id = in.readString();
        type = in.readString();
        name = in.readString();
    }

    /**
     * Android uses this to rebuild the object, and to make arrays of it, when it is read back from
     * a parcel.
     */
    public static final Creator<SignupData> CREATOR = new Creator<SignupData>() {
        @Override
        public SignupData createFromParcel(Parcel in) {
            return new SignupData(in);
        }

        @Override
        public SignupData[] newArray(int size) {
            return new SignupData[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(name);
    }
}
