/*
 * Carries a single type string that Gson serializes under the JSON key type.
 */
package zuper.libraries.data.remote.assignment

import com.google.gson.annotations.SerializedName

data class JobOnDemandAssignmentRequest(
    @SerializedName("type")
    private val type: String
)
