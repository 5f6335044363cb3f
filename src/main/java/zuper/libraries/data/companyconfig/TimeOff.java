/*
 * Time-off configuration that combines an enabled flag with nested maximum-period and
 * cut-off-period rules. Either nested getter returns null when its block is missing from the JSON.
 */
package zuper.libraries.data.companyconfig;

import com.google.gson.annotations.SerializedName;

public class TimeOff {
    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("max_period")
    private MaxPeriod maxPeriod;
    @SerializedName("cut_off_period")
    private CutOffPeriod cutOffPeriod;

    public CutOffPeriod getCutOffPeriod() {
        return cutOffPeriod;
    }

    public MaxPeriod getMaxPeriod() {
        return maxPeriod;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
