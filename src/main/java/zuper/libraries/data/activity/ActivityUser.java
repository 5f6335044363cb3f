/*
 * Gson-mapped user attached to an activity, exposing only the first name and profile picture; each
 * getter returns null when the JSON omits that key.
 */
package zuper.libraries.data.activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivityUser {
    @SerializedName("user_uid")
    @Expose
    private String uid;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;
}
