package zuper.libraries.data.remote.job;

import com.google.gson.annotations.SerializedName;

import zuper.libraries.data.remote.response.ApiResponse;

/**
 * Adds a job uid, exposed through getJobUid, to whatever ApiResponse parses from the response.
 */
public class JobReference extends ApiResponse
{
    @SerializedName("job_uid")
    private String jobUid;

    public String getJobUid()
    {
        return jobUid;
    }
}
