/*
 * Request body holding the current and new password, set in the constructor and sent by Gson; the
 * fields are public and not final, so they can still change before sending.
 */
package zuper.libraries.data.remote.model.password;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PasswordChangeRequest {
    @Expose
    @SerializedName(value = "current_password") public String currentPassword;
    @Expose
    @SerializedName(value = "new_password") public String newPassword;
    public PasswordChangeRequest(String currentPassword, String newPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }
}
