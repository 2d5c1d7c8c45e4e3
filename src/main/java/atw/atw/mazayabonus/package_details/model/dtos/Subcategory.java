/*
 * Subcategory record that Gson reads from JSON and that Android components pass around as a
 * Parcelable, carrying an id, an owning category id and a name.
 */
package atw.atw.mazayabonus.package_details.model.dtos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subcategory implements Parcelable
{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Rebuilds instances from a Parcel through the protected constructor; newArray supplies typed
     * arrays when the framework unpacks several at once.
     */
    public final static Creator<Subcategory> CREATOR = new Creator<Subcategory>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Subcategory createFromParcel(Parcel in) {
            return new Subcategory(in);
        }

        public Subcategory[] newArray(int size) {
            return (new Subcategory[size]);
        }

    }
            ;

    /**
     * Reads fields in the same order writeToParcel writes them; readValue keeps nulls, so a
     * missing id, category id or name stays null after a round trip.
     */
    protected Subcategory(Parcel in) {
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.categoryId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Subcategory() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This order must match the Parcel constructor exactly, or values are read back into the wrong
     * fields.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(categoryId);
        dest.writeValue(name);
    }

    public int describeContents() {
        return 0;
    }

}
