/*
 * Holds a user's profile, including an active flag, read from JSON by Gson and passed between
 * Android components as a Parcelable. Callers read the values through getters. getFirstName and
 * getLastName turn null into an empty string, while getFullName works on the raw fields. The
 * twelve fields are written and read back in one fixed order.
 */
package zuper.libraries.data.companyprefs;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class UserDetails implements Parcelable {

    @SerializedName("user_uid")
    private String userUid;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("email")
    private String email;
    @SerializedName("home_phone_number")
    private String homePhoneNumber;
    @SerializedName("work_phone_number")
    private String workPhoneNumber;
    @SerializedName("profile_picture")
    private String profilePicture;
    @SerializedName("is_active")
    private Boolean isActive;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("designation")
    public String designation;
    @SerializedName("emp_code")
    public String empCode;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        // Never returns null, so callers can use the result directly; an absent first name yields
        // "".
        if(firstName != null){
            return firstName;
        }
        return "";
    }

    public String getFullName() {
        // Uses the raw fields rather than getFirstName and getLastName, so when lastName is empty
        // it returns firstName as stored, null included. For example, "Ana" and "Roy" give "Ana
        // Roy", and "" and "Roy" give "Roy".
        if(TextUtils.isEmpty(lastName)){
            return firstName;
        } else if (TextUtils.isEmpty(firstName)) {
            return lastName;
        } else {
            return firstName.concat(" ").concat(lastName);
        }

    }

    public String getHomePhoneNumber() {
        return homePhoneNumber;
    }

    public String getLastName() {
        if(lastName != null){
            return lastName;
        }
        return "";
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getUserUid() {
        return userUid;
    }

    public String getWorkPhoneNumber() {
        return workPhoneNumber;
    }

    /**
     * Returns null when the JSON had no is_active key, which is distinct from false.
     */
    public Boolean getActive() {
        return isActive;
    }

    public UserDetails() {
    }

    protected UserDetails(Parcel in) {
        userUid = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        homePhoneNumber = in.readString();
        workPhoneNumber = in.readString();
        profilePicture = in.readString();
        // readValue restores the Boolean written by writeValue and keeps null apart from false. It
        // is the eighth read and must stay in the same position as in writeToParcel.
        isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        createdAt = in.readString();
        updatedAt = in.readString();
        designation = in.readString();
        empCode = in.readString();
    }

    public static final Creator<UserDetails> CREATOR = new Creator<UserDetails>() {
        @Override
        public UserDetails createFromParcel(Parcel in) {
            return new UserDetails(in);
        }

        @Override
        public UserDetails[] newArray(int size) {
            return new UserDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userUid);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(homePhoneNumber);
        dest.writeString(workPhoneNumber);
        dest.writeString(profilePicture);
        // The Boolean goes through writeValue rather than a single byte, so a null active flag
        // survives the round trip.
        dest.writeValue(isActive);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(designation);
        dest.writeString(empCode);
    }
}
