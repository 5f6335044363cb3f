/*
 * Status change body with an optional customer signature string; by default Gson leaves a null
 * signature out of the JSON.
 */
package zuper.libraries.data.remote.estimate

import com.google.gson.annotations.SerializedName

data class EstimateStatusUpdateRequest(
    @SerializedName("estimate_status")
    val estimateStatus: String,
    @SerializedName("customer_signature")
    val customerSignature:String?
)
