/*
 * Gson body for one user shift; label and remarks are nullable, while the other four fields are
 * required.
 */
package zuper.libraries.data.remote.shift

import com.google.gson.annotations.SerializedName

data class ShiftRequest(
        @SerializedName("user_uid")
        val userUid: String,
        @SerializedName("team_uid")
        val teamUid: String,
        @SerializedName("start_date_time")
        val startDateTime: String,
        @SerializedName("end_date_time")
        val endDateTime: String,
        @SerializedName("shift_label")
        val shiftLabel: String?,
        @SerializedName("shift_remarks")
        val shiftRemarks: String?
)
