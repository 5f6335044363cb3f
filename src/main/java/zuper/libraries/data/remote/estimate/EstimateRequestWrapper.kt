/*
 * Places an EstimateRequest under the estimate JSON key.
 */
package zuper.libraries.data.remote.estimate

import com.google.gson.annotations.SerializedName

data class EstimateRequestWrapper(
    @SerializedName("estimate")
    val request: EstimateRequest
)
