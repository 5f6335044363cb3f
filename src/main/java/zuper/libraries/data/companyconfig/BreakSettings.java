/*
 * Holds the break message and the facial-auth flag read from the break block of the timesheet
 * JSON.
 */
package zuper.libraries.data.companyconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/***
 * Break settings entity
 **/
public class BreakSettings {

    @Expose
    @SerializedName("break_message")
    private String breakMessage;
    @Expose
    @SerializedName("require_facial_auth")
    private boolean requireFacialAuth;
    /**
     * This is boxed, so a missing key leaves null rather than 0.
     */
    @Expose
    @SerializedName("total_break_time")
    private Integer totalBreakTime;

    public String getBreakMessage() {
        return breakMessage;
    }

    public boolean isRequireFacialAuth() {
        return requireFacialAuth;
    }
}
