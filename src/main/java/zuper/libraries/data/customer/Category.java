/*
 * Describes a customer category with a uid, a name, a deleted flag, two timestamps and a separate
 * object id taken from the "_id" key, and moves it through Gson and Parcels. equals and hashCode
 * cover all six fields. The Parcel write and read follow the same field order.
 */
package zuper.libraries.data.customer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Category implements Parcelable {

    @SerializedName("category_uid")
    private String categoryUid;
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("is_deleted")
    private boolean isDeleted;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("_id")
    private String objectId;

    // default
    public Category() { }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Category category = (Category) o;
        // The primitive isDeleted is compared with ==, and the other fields with Objects.equals,
        // so a null field equals a null field.
        return isDeleted == category.isDeleted &&
                Objects.equals(categoryUid, category.categoryUid) &&
                Objects.equals(categoryName, category.categoryName) &&
                Objects.equals(updatedAt, category.updatedAt) &&
                Objects.equals(createdAt, category.createdAt) &&
                Objects.equals(objectId, category.objectId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(categoryUid, categoryName, isDeleted, updatedAt, createdAt, objectId);
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryUid() {
        return categoryUid;
    }

    /**
     * Returns the value of the JSON "_id" key, which is held apart from categoryUid.
     */
    public String getObjectId(){
        return objectId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryUid);
        dest.writeString(this.categoryName);
        // The boolean is stored as one byte, 1 for true and 0 for false. The constructor treats
        // any non-zero byte as true.
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.updatedAt);
        dest.writeString(this.createdAt);
        dest.writeString(this.objectId);
    }

    protected Category(Parcel in) {
        this.categoryUid = in.readString();
        this.categoryName = in.readString();
        this.isDeleted = in.readByte() != 0;
        this.updatedAt = in.readString();
        this.createdAt = in.readString();
        this.objectId = in.readString();
    }

    /**
     * Lets Android rebuild categories from a Parcel, including when Customer reads its nested
     * category through readParcelable.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
