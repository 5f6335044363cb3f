/*
 * Groups the attendance settings of the company config: check-in, check-out, break, resume work,
 * time off, distance unit and punch configuration. Each nested getter can return null when its
 * JSON block is absent. The distance metric is the exception, because it has a fallback.
 */
package zuper.libraries.data.companyconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Timesheet {
    @Expose
    @SerializedName("resume_work")
    private ResumeWork resumeWork;
    @Expose
    @SerializedName("break")
    private BreakSettings breakSettings;
    @Expose
    @SerializedName("check_out")
    private CheckOut checkOut;
    @Expose
    @SerializedName("check_in")
    private CheckIn checkIn;
    @SerializedName("time_off")
    private TimeOff timeOff;
    @SerializedName("distance_metric")
    private String distanceMetric;
    @SerializedName("punch_config")
    private PunchConfig punchConfig;

    public BreakSettings getBreakSettings() {
        return breakSettings;
    }

    public CheckIn getCheckIn() {
        return checkIn;
    }

    public CheckOut getCheckOut() {
        return checkOut;
    }

    public String getDistanceMetric() {
        // A missing distance_metric key leaves the field null, so the getter falls back to "kms".
        // Any value that is present is returned unchanged.
        if (distanceMetric != null) {
            return distanceMetric;
        } else {
            return "kms";
        }
    }

    public ResumeWork getResumeWork() {
        return resumeWork;
    }

    public TimeOff getTimeOff() {
        return timeOff;
    }

    public PunchConfig getPunchConfig() {
        return punchConfig;
    }
}
