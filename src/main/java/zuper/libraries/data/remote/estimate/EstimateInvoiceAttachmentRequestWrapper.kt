/*
 * Wraps one attachment object, not a list, under the attachments JSON key.
 */
package zuper.libraries.data.remote.estimate

import com.google.gson.annotations.SerializedName

data class EstimateInvoiceAttachmentRequestWrapper(
    @SerializedName("attachments") val request: EstimateInvoiceAttachmentRequest
)
