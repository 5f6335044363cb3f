/*
 * Holds a nullable estimate_uid read by Gson from a JSON reply.
 */
package zuper.libraries.data.remote.estimate

import com.google.gson.annotations.SerializedName

data class NewEstimateResponse(
    @SerializedName("estimate_uid")
    val estimateUid: String?
)
