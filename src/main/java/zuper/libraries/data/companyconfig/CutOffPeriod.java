/*
 * Time-off cut-off rule: an on/off flag plus a day count that defaults to 0 when absent.
 */
package zuper.libraries.data.companyconfig;

import com.google.gson.annotations.SerializedName;

public class CutOffPeriod {
    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("days")
    private int days;

    public int getDays() {
        return days;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
