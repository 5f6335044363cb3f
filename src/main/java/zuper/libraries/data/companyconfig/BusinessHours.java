/*
 * Carries the company's business start and end times as raw strings from JSON, with no parsing or
 * format check here.
 */
package zuper.libraries.data.companyconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessHours {

    @Expose
    @SerializedName("start_time")
    private String startTime;
    @Expose
    @SerializedName("end_time")
    private String endTime;

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }
}
