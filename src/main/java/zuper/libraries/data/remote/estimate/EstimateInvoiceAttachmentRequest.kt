/*
 * Body for a single attachment; the content property is serialized under file_name, next to url.
 */
package zuper.libraries.data.remote.estimate

import com.google.gson.annotations.SerializedName

data class EstimateInvoiceAttachmentRequest(
    @SerializedName("file_name") val content: String,
    @SerializedName("url") val url: String
)
