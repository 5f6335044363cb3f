/*
 * Wraps an EstimateInvoiceAttachmentRequestWrapper so that Gson emits it as the value of a
 * top-level invoice key.
 */
package zuper.libraries.data.remote.invoice

import com.google.gson.annotations.SerializedName
import zuper.libraries.data.remote.estimate.EstimateInvoiceAttachmentRequestWrapper

data class InvoiceAttachmentsRequestWrapper(
        @SerializedName("invoice")
        val request: EstimateInvoiceAttachmentRequestWrapper
)
