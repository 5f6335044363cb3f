/*
 * A short user record: uid, names, email, phone numbers, picture, and active and deleted flags.
 * Gson fills it and it travels as a Parcelable. Status history entries use it for the person who
 * made a change, and getFullName builds a display name from the two name parts.
 */
package zuper.libraries.data.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSummary implements Parcelable {
    @Expose
    @SerializedName("user_uid")
    private String userUid;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("home_phone_number")
    private String homePhoneNumber;
    @Expose
    @SerializedName("work_phone_number")
    private String workPhoneNumber;
    @Expose
    @SerializedName("profile_picture")
    private String profilePicture;
    /**
     * active and deleted are Boolean objects, so a missing JSON key leaves null rather than false.
     */
    @Expose
    @SerializedName("is_active")
    private Boolean active;
    @Expose
    @SerializedName("is_deleted")
    private Boolean deleted;

    public UserSummary() {
    }

    /**
     * Joins first and last name with one space. "Sam" and "Lee" give "Sam Lee". A null lastName
     * gives firstName alone, which may itself be null; a null firstName gives lastName alone.
     */
    public String getFullName() {
        String fullName;
        if (lastName != null)
            fullName = firstName == null ? lastName : firstName.concat(" ").concat(lastName);
        else
            fullName = firstName;
        return fullName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel format: seven strings, then the two flags. The Parcel
     * constructor reads in this order, so any new field needs the same change on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userUid);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        dest.writeString(this.homePhoneNumber);
        dest.writeString(this.workPhoneNumber);
        dest.writeString(this.profilePicture);
        // writeValue keeps a null flag; readValue in the constructor returns null, TRUE or FALSE
        // to match.
        dest.writeValue(this.active);
        dest.writeValue(this.deleted);
    }

    protected UserSummary(Parcel in) {
        this.userUid = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.homePhoneNumber = in.readString();
        this.workPhoneNumber = in.readString();
        this.profilePicture = in.readString();
        this.active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.deleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * The platform looks this field up by name to rebuild a UserSummary or an array of them from a
     * Parcel.
     */
    public static final Creator<UserSummary> CREATOR = new Creator<UserSummary>() {
        @Override
        public UserSummary createFromParcel(Parcel source) {
            return new UserSummary(source);
        }

        @Override
        public UserSummary[] newArray(int size) {
            return new UserSummary[size];
        }
    };
}
