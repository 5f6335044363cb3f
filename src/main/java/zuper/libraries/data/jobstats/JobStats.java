/*
 * Holds counts of jobs by status as Gson reads them from keys such as total_jobs and on_progress,
 * and offers read-only getters for callers.
 */
package zuper.libraries.data.jobstats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobStats {

    /**
     * Boxed Integer rather than int, so a key missing from the response leaves the field null and
     * unboxing a getter's result would throw.
     */
    @Expose
    @SerializedName("total_jobs")
    private Integer totalJobs;
    @Expose
    @SerializedName("completed_jobs")
    private Integer completedJobs;
    @Expose
    @SerializedName("closed_jobs")
    private Integer closedJobs;
    @Expose
    @SerializedName("incomplete_jobs")
    private Integer incompleteJobs;
    @Expose
    @SerializedName("on_progress")
    private Integer onProgress;
    @Expose
    @SerializedName("yet_to_start")
    private Integer yetToStart;
    @Expose
    @SerializedName("delayed")
    private Integer delayed;

    public Integer getClosedJobs() {
        return closedJobs;
    }

    public Integer getCompletedJobs() {
        return completedJobs;
    }

    public Integer getOnProgress() {
        return onProgress;
    }

    public Integer getTotalJobs() {
        return totalJobs;
    }

    public Integer getYetToStart() {
        return yetToStart;
    }
}
