/*
 * Read-only Gson model of one entry in a job's status history. It is Serializable so that
 * NearByJob can put a list of these into a Parcel through writeList.
 */
package zuper.libraries.data.model.nearby;

import com.google.gson.annotations.SerializedName;

public class NearByJobStatus implements java.io.Serializable {

    @SerializedName("status_uid")
    private String statusUid;
    @SerializedName("status_name")
    private String statusName;
    @SerializedName("status_type")
    private String statusType;
    @SerializedName("status_color")
    private String statusColor;

    public String getStatusColor() {
        return statusColor;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStatusType() {
        return statusType;
    }
}
