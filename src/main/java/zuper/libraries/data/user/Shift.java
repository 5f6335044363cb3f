/*
 * One day's work shift as Gson reads it from JSON, exposed through read-only getters.
 */
package zuper.libraries.data.user;

import com.google.gson.annotations.SerializedName;

public class Shift {

    @SerializedName("day")
    private String day;

    /**
     * Start and end times are kept as the raw strings sent by the server; nothing here parses or
     * checks them.
     */
    @SerializedName("start_time")
    private String startTime;

    @SerializedName("end_time")
    private String endTime;

    /**
     * Primitive fields default to false or 0 when the key is missing, so absent data cannot be
     * told apart from explicit false or zero.
     */
    @SerializedName("is_enabled")
    private boolean enabled;

    @SerializedName("track_location")
    private boolean trackLocation;

    @SerializedName("work_mins")
    private int workMins;

    public String getDay() {
        return day;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isTrackLocation() {
        return trackLocation;
    }

    public int getWorkMins() {
        return workMins;
    }
}
