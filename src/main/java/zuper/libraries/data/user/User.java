/*
 * A user's uid, email and role as Gson reads them from JSON, with read-only getters.
 */
package zuper.libraries.data.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @Expose
    @SerializedName("user_uid")
    private String userUid;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("role")
    private String role;

    public String getEmail() {
        return email;
    }

    public String getRole() {
        return role;
    }

    public String getUserUid() {
        return userUid;
    }
}
