/*
 * Gson model of a user. It can also be built directly from the four fields shown with a person:
 * user id, first name, last name and picture. Email, phone numbers, role, flags and timestamps
 * come only from JSON, and they have no accessors here.
 */
package zuper.libraries.data.activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zuper.libraries.data.model.team.Role;

public class UserProfile {
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("home_phone_number")
    @Expose
    private String homePhoneNumber;
    @SerializedName("work_phone_number")
    @Expose
    private String workPhoneNumber;
    @SerializedName("is_active")
    @Expose
    private Boolean isActive;
    @SerializedName("is_deleted")
    @Expose
    private Boolean isDeleted;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("role")
    @Expose
    private Role role;

    @SerializedName("user_uid")
    @Expose
    private String userUid;

    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;

    /**
     * Sets only the four display fields. The others, such as role and email, stay null on an
     * object built this way.
     */
    public UserProfile(String userUid, String firstName, String lastName, String profilePicture) {
        this.userUid = userUid;
        this.firstName = firstName;
        this.lastName = lastName;
        this.profilePicture = profilePicture;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    /**
     * Joins first and last name with one space. If lastName is null, firstName is returned alone,
     * even if it is null; a null firstName gives lastName alone.
     */
    public String getFullName(){
        // Example: "Ann" and "Lee" give "Ann Lee"; null and "Lee" give "Lee"; "Ann" and null give
        // "Ann".
        if (lastName!=null)
            return firstName == null ? lastName : firstName.concat(" ").concat(lastName);
        else
            return firstName;
    }

    public String getUserUid() {
        return userUid;
    }
}
