/*
 * Gson model of one group of job statuses. The id, timestamps and deleted flag are parsed but have
 * no accessor; callers read only the status list, which stays null when the JSON lacks
 * "job_statuses".
 */
package zuper.libraries.data.activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobStatusGroup {
    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("is_deleted")
    private Boolean isDeleted;
    @Expose
    @SerializedName("job_statuses")
    private List<JobStatus> jobStatuses = null;

    public List<JobStatus> getJobStatuses() {
        return jobStatuses;
    }
}
