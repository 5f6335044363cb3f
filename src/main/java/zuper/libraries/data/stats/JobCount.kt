/*
 * Gson-parsed job total for one date, which may be absent.
 */
package zuper.libraries.data.stats

import com.google.gson.annotations.SerializedName

data class JobCount(
    @SerializedName("date")
    val date: String?,
    @SerializedName("jobs")
    val jobs: Int
)
