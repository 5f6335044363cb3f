/*
 * Note body with content, a privacy flag and a creation time; createdAt is sent as an already
 * formatted string.
 */
package zuper.libraries.data.remote.estimate

import com.google.gson.annotations.SerializedName

data class EstimateInvoiceNoteRequest(
    @SerializedName("content") val content: String,
    @SerializedName("is_private") val isPrivate: Boolean,
    @SerializedName("created_at") val createdAt: String,
)
