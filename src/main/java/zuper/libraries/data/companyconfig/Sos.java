/*
 * SOS settings with an enabled flag and an outside-business-hours flag, both false when absent.
 */
package zuper.libraries.data.companyconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sos {
    @Expose
    @SerializedName("is_enabled")
    private boolean isEnabled;
    @Expose
    @SerializedName("outside_business_hours")
    private boolean outsideBusinessHours;
}
