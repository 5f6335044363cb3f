/*
 * Gson model of a recurring job series: a deletion flag, category, job count, title, uid and the
 * raw start and end strings. The two helper methods pass the stored end and start strings through
 * AppDateTimeUtils.formatToLocalDateTime and return its result, leaving the fields unchanged.
 */
package zuper.libraries.data.activity

import com.google.gson.annotations.SerializedName
import zuper.libraries.data_room.util.AppDateTimeUtils

data class RecurringJob(
        @SerializedName("is_deleted") var isDeleted : Boolean,
        @SerializedName("job_category") var jobCategory : JobCategory?,
        @SerializedName("job_count") var jobCount : Int,
        @SerializedName("job_end") var jobEnd : String?,
        @SerializedName("job_start") var jobStart : String?,
        @SerializedName("job_title") var jobTitle : String?,
        @SerializedName("recurring_job_uid") var recurringJobUid : String?
) {
    /**
     * These are functions rather than fields, so Gson neither reads nor writes their results.
     */
    fun getJobEndLocal() : String {
        return AppDateTimeUtils.formatToLocalDateTime(jobEnd)
    }

    fun getJobStartLocal() : String {
        return AppDateTimeUtils.formatToLocalDateTime(jobStart)
    }
}
