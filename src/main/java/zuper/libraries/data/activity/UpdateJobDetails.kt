/*
 * Gson request body carrying a job's uid together with its new title and priority, all as non-null
 * strings.
 */
package zuper.libraries.data.activity

import com.google.gson.annotations.SerializedName

data class UpdateJobDetails(
        @SerializedName("job_uid")
        var jobUid: String,
        @SerializedName("job_title")
        var jobTitle: String,
        @SerializedName("job_priority")
        var jobPriority: String
)
