/*
 * Holds a nullable invoice_uid read by Gson from a JSON reply.
 */
package zuper.libraries.data.remote.invoice

import com.google.gson.annotations.SerializedName

data class NewInvoiceResponse(
    @SerializedName("invoice_uid")
    val invoiceUid: String?
)
