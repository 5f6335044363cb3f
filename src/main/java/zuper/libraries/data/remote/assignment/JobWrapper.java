/*
 * Wraps a JobDetails so Gson writes it as the single "job" field of the request body.
 */
package zuper.libraries.data.remote.assignment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobWrapper {

    @Expose
    @SerializedName(value = "job")
    public JobDetails job;

    public JobWrapper(JobDetails j) {
        job = j;
    }
}
