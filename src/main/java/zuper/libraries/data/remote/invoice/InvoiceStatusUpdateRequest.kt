/*
 * Carries a required invoice status plus an optional payment mode uid, amount paid and reference
 * number for Gson to serialize.
 */
package zuper.libraries.data.remote.invoice

import com.google.gson.annotations.SerializedName

data class InvoiceStatusUpdateRequest(
        @SerializedName("invoice_status")
        val status: String,
        @SerializedName("payment_mode_uid")
        val paymentMode: String?,
        @SerializedName("amount_paid")
        val amountPaid: Double?,
        @SerializedName("reference_no")
        val paymentReferenceNo: String?
) {
    /**
     * Lists each field by its Kotlin name rather than its JSON key.
     */
    override fun toString(): String {
        return "InvoiceStatusUpdateRequest(status=$status, paymentMode=$paymentMode, amountPaid=$amountPaid, paymentReferenceNo=$paymentReferenceNo)"
    }
}
