/*
 * Nests an InvoiceRequest under the top-level JSON key invoice for Gson.
 */
package zuper.libraries.data.remote.invoice

import com.google.gson.annotations.SerializedName

data class InvoiceRequestWrapper(
    @SerializedName("invoice")
    val invoiceRequest: InvoiceRequest
)
