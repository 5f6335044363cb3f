/*
 * Gson model of a time-off request body. The from and to values, the reason and the remarks are
 * set through setters. The user uid, team uid and all-day flag are public fields with no setters,
 * so callers assign them directly.
 */
package zuper.libraries.data.remote.timeoff;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeoffRequest {
    @SerializedName("request_from")
    @Expose
    private String requestFrom;
    @SerializedName("request_to")
    @Expose
    private String requestTo;
    @SerializedName("request_reason")
    @Expose
    private String requestReason;
    @SerializedName("request_remarks")
    @Expose
    private String requestRemarks;
    @SerializedName("user_uid")
    @Expose
    public String userUid;
    @SerializedName("team_uid")
    @Expose
    public String teamUid;
    /**
     * Boxed Boolean, so it stays null unless a caller assigns it, rather than defaulting to false.
     */
    @SerializedName("all_day")
    @Expose
    public Boolean allDay;

    public String getRequestReason() {
        return requestReason;
    }

    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }

    public void setRequestReason(String requestReason) {
        this.requestReason = requestReason;
    }

    public void setRequestRemarks(String requestRemarks) {
        this.requestRemarks = requestRemarks;
    }

    public void setRequestTo(String requestTo) {
        this.requestTo = requestTo;
    }
}
