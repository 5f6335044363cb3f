/*
 * Gathers what Gson needs to send one invoice as JSON, and reuses the estimate line item and tax
 * request types for the invoice's items and taxes.
 */
package zuper.libraries.data.remote.invoice

import com.google.gson.annotations.SerializedName
import zuper.libraries.data.remote.customfield.CustomFieldRequest
import zuper.libraries.data.remote.estimate.EstimateLineItemRequest
import zuper.libraries.data.remote.estimate.EstimateTaxRequest

/**
 * Only job, estimate and prefix may be null. Each list is required, but an empty list still
 * satisfies the type.
 */
data class InvoiceRequest(
    @SerializedName("invoice_date")
    val invoiceDate: String,
    @SerializedName("due_date")
    val dueDate: String,
    @SerializedName("customer")
    val customer: String,
    @SerializedName("job")
    val job: String?,
    @SerializedName("estimate")
    val estimate:String?,
    @SerializedName("template")
    val template: String,
    @SerializedName("payment_term")
    val paymentTerm: String,
    @SerializedName("line_items")
    val lineItems: List<EstimateLineItemRequest>,
    @SerializedName("remarks")
    val remarks: String,
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("custom_fields")
    val customFields: List<CustomFieldRequest>,
    @SerializedName("prefix")
    val prefix: String?,
    @SerializedName("tax")
    val taxes: List<EstimateTaxRequest>
)
