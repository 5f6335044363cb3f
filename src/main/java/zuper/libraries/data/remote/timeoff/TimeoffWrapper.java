/*
 * Nests a TimeoffRequest under the timeoff_request key, giving the outer JSON object that the
 * time-off body is sent in.
 */
package zuper.libraries.data.remote.timeoff;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeoffWrapper {
    @SerializedName("timeoff_request")
    @Expose
    private TimeoffRequest timeoffRequest;

    public void setTimeoffRequest(TimeoffRequest timeoffRequest) {
        this.timeoffRequest = timeoffRequest;
    }
}
