/*
 * Holds a membership's id, price and display name, and can be written to a Parcel and rebuilt from
 * one through CREATOR.
 */
package atw.atw.mazayabonus.signup.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A membership the user can choose; its name is what a spinner shows.
 */
public class Membership implements Parcelable {
    private int id;
    private int price;
    private String name;

    public Membership(int id, int price, String name) {
        this.id = id;
        this.price = price;
        this.name = name;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, price, then name. Changing one order
     * without the other would put values in the wrong fields.
     */
    protected Membership(Parcel in) {
        id = in.readInt();
        price = in.readInt();
        name = in.readString();
    }

    public static final Creator<Membership> CREATOR = new Creator<Membership>() {
        @Override
        public Membership createFromParcel(Parcel in) {
            return new Membership(in);
        }

        @Override
        public Membership[] newArray(int size) {
            return new Membership[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Returns the name alone, so the id and price never appear where the object is rendered as
     * text.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(price);
        dest.writeString(name);
    }
}
