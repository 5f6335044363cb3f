/*
 * Limits on time off: a monthly maximum and a maximum run of consecutive days, alongside an
 * enabled flag. Absent numbers read as 0.
 */
package zuper.libraries.data.companyconfig;

import com.google.gson.annotations.SerializedName;

public class MaxPeriod {
    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("max_per_month")
    private int maxPerMonth;
    @SerializedName("max_consecutive_days")
    private int maxConsecutiveDays;

    public int getMaxConsecutiveDays() {
        return maxConsecutiveDays;
    }

    public int getMaxPerMonth() {
        return maxPerMonth;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
