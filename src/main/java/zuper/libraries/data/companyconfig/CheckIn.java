/*
 * Read-only Gson model for the check-in section of the timesheet config: a message string and
 * whether facial auth is required.
 */
package zuper.libraries.data.companyconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/***
 * Check In response entity
 **/
public class CheckIn {
    @Expose
    @SerializedName("check_in_message")
    private String checkInMessage;
    /**
     * A missing key yields false.
     */
    @Expose
    @SerializedName("require_facial_auth")
    private boolean requireFacialAuth;

    public String getCheckInMessage() {
        return checkInMessage;
    }

    public boolean isRequireFacialAuth() {
        return requireFacialAuth;
    }
}
