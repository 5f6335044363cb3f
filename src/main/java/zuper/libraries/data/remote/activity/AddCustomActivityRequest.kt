/*
 * Wraps a single custom activity under the JSON key "activity" for Gson.
 */
package zuper.libraries.data.remote.activity

import com.google.gson.annotations.SerializedName

data class AddCustomActivityRequest(
    @SerializedName("activity")
    private val activity: CustomActivityRequest
)
