package zuper.libraries.data.companyconfig;

import com.google.gson.annotations.SerializedName;

/**
 * Automatic punch-out: FIXED at fixed_time of day, RELATIVE at duration_minutes after the day's
 * shift end.
 */
public class AutoPunchOut {
    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("type")
    private String type;
    @SerializedName("fixed_time")
    private String fixedTime;
    @SerializedName("duration_minutes")
    private int durationMinutes;

    public boolean isEnabled() {
        return enabled;
    }

    public String getType() {
        return type;
    }

    public String getFixedTime() {
        return fixedTime;
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }
}
