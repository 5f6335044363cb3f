/*
 * Leave request body with a job uid, a date range and a reason, all strings that Gson sends
 * unchanged, so the date format is whatever the caller supplies. The fields are public and also
 * have setters, and both paths write the same value.
 */
package zuper.libraries.data.remote.assignment;

import com.google.gson.annotations.SerializedName;

public class LeaveRequest {

    @SerializedName(value  = "job_uid")
    public String jobUid;

    @SerializedName(value = "from_date")
    public String fromDate;

    @SerializedName(value = "to_date")
    public String toDate;

    @SerializedName(value = "reason")
    public String reason;

    public void setFromDate(final String fromDate) {
        this.fromDate = fromDate;
    }

    public void setJobUid(final String jobUid) {
        this.jobUid = jobUid;
    }

    public void setReason(final String reason) {
        this.reason = reason;
    }

    public void setToDate(final String toDate) {
        this.toDate = toDate;
    }
}
