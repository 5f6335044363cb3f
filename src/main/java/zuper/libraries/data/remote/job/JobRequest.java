/*
 * Wraps one Job so that the JSON body reads {"job": {...}}.
 */
package zuper.libraries.data.remote.job;

import com.google.gson.annotations.SerializedName;

public class JobRequest
{
    @SerializedName("job")
    private Job job;

    public JobRequest(Job job)
    {
        this.job = job;
    }
}
