/*
 * Holds a user's profile details as mapped from JSON by Gson, builds a display name, and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor move
 * the same eight strings in the same order. Any field added here must be added at the same
 * position in both, or values shift into the wrong fields.
 */
package zuper.libraries.data.customfield;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {

    @SuppressWarnings("unused")
    @SerializedName("user_uid")
    public String userUid;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;
    @SerializedName("email")
    public String email;
    @SerializedName("home_phone_number")
    public String homePhoneNumber;
    @SerializedName("work_phone_number")
    public String workPhoneNumber;
    @SerializedName("profile_picture")
    public String profilePicture;
    @SerializedName("designation")
    public String designation;

    public User() { }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        // An empty or null last name yields just the first name. For example, "Ana" with "" gives
        // "Ana", and "Ana" with "Lee" gives "Ana Lee".
        return TextUtils.isEmpty(lastName) ? firstName : firstName + " " + lastName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format the Parcel constructor reads back; reordering either side
        // mixes up fields.
        dest.writeString(this.userUid);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        dest.writeString(this.homePhoneNumber);
        dest.writeString(this.workPhoneNumber);
        dest.writeString(this.profilePicture);
        dest.writeString(this.designation);
    }

    protected User(Parcel in) {
        this.userUid = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.homePhoneNumber = in.readString();
        this.workPhoneNumber = in.readString();
        this.profilePicture = in.readString();
        this.designation = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild a User from a parcel and to allocate typed
     * arrays.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
