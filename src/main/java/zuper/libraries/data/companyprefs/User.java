/*
 * Holds one user's profile fields, filled from JSON by Gson through the SerializedName keys, and
 * carries them across Android Parcels. Callers read the fields through getters; getFullName joins
 * the two name parts, and getPhone and getImageUrl give second names for the work number and the
 * picture. equals and hashCode compare all eleven fields. writeToParcel and the Parcel constructor
 * handle the same eleven strings in one fixed order.
 */
package zuper.libraries.data.companyprefs;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Only five fields have setters. The timestamps, phones, designation and employee code reach an
 * instance through Gson, which sets private fields by reflection, or through the Parcel
 * constructor.
 */
public class User implements Parcelable {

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
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("designation")
    public String designation;
    @SerializedName("emp_code")
    public String empCode;

    /**
     * Lets Gson and callers create an empty instance before any field is set, and every field
     * starts as null.
     */
    public User() {
        // default constructor
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        // Falls back to whichever part is non-empty. With firstName "Ana" and lastName empty the
        // result is "Ana", and with firstName empty and lastName "Roy" it is "Roy". When both are
        // present it is "Ana Roy". When both are empty the raw firstName is returned, whether null
        // or "".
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

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getUserUid() {
        return userUid;
    }

    public String getWorkPhoneNumber() {
        return workPhoneNumber;
    }

    // The names the assignee lists read these by.
    public String getPhone() {
        // Returns the work number, not the home number, so the result always matches
        // getWorkPhoneNumber.
        return workPhoneNumber;
    }

    public String getImageUrl() {
        return profilePicture;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        User user = (User) o;
        // Two users are equal only if all eleven fields match, with null counted equal to null.
        // hashCode hashes the same fields, so equal users share a hash.
        return Objects.equals(userUid, user.userUid) &&
                Objects.equals(firstName, user.firstName) &&
                Objects.equals(lastName, user.lastName) &&
                Objects.equals(email, user.email) &&
                Objects.equals(homePhoneNumber, user.homePhoneNumber) &&
                Objects.equals(workPhoneNumber, user.workPhoneNumber) &&
                Objects.equals(profilePicture, user.profilePicture) &&
                Objects.equals(createdAt, user.createdAt) &&
                Objects.equals(updatedAt, user.updatedAt) &&
                Objects.equals(designation, user.designation) &&
                Objects.equals(empCode, user.empCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userUid, firstName, lastName, email, homePhoneNumber, workPhoneNumber, profilePicture, createdAt, updatedAt, designation, empCode);
    }

    @Override
    public int describeContents() {
        // Zero signals that the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the reads in the Parcel constructor exactly. Every entry
        // is a string, so a swap would not fail but would put values into the wrong fields.
        dest.writeString(userUid);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(homePhoneNumber);
        dest.writeString(workPhoneNumber);
        dest.writeString(profilePicture);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(designation);
        dest.writeString(empCode);
    }

    protected User(Parcel in) {
        userUid = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        homePhoneNumber = in.readString();
        workPhoneNumber = in.readString();
        profilePicture = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        designation = in.readString();
        empCode = in.readString();
    }

    /**
     * Android uses this to rebuild users from a Parcel and to size typed arrays, so it must stay
     * public, static, final and named CREATOR.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

}
