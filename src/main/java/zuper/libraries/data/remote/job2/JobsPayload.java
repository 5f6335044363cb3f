/*
 * Gson model that reads the jobs key into a JobStats value, exposed read-only through getJobs.
 */
package zuper.libraries.data.remote.job2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zuper.libraries.data.jobstats.JobStats;

public class JobsPayload {

    @SerializedName("jobs")
    @Expose
    private JobStats jobs;

    public JobStats getJobs() {
        return jobs;
    }
}
