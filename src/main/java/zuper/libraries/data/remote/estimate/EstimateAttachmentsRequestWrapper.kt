/*
 * Nests an attachment wrapper under the estimate key, giving the JSON shape estimate.attachments.
 */
package zuper.libraries.data.remote.estimate

import com.google.gson.annotations.SerializedName

data class EstimateAttachmentsRequestWrapper(
    @SerializedName("estimate") val request: EstimateInvoiceAttachmentRequestWrapper
)
