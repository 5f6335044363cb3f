/*
 * Full estimate request body that groups dates, customer, optional job, line items, remarks, tags,
 * custom fields, template, prefix and tax entries.
 */
package zuper.libraries.data.remote.estimate

import com.google.gson.annotations.SerializedName
import zuper.libraries.data.remote.customfield.CustomFieldRequest

/**
 * Dates are plain strings with no format checked here; only job and prefix may be null, and the
 * list fields are non-nullable, so an estimate without tags sends an empty list.
 */
data class EstimateRequest(
    @SerializedName("estimate_date") val estimateDate: String,
    @SerializedName("expiry_date") val expiryDate: String,
    @SerializedName("customer") val customer: String,
    @SerializedName("job") val job: String?,
    @SerializedName("line_items") val lineItems: List<EstimateLineItemRequest>,
    @SerializedName("remarks") val remarks: String,
    @SerializedName("tags") val tags: List<String>,
    @SerializedName("custom_fields") val customFields: List<CustomFieldRequest>,
    @SerializedName("template") val template: String,
    @SerializedName("prefix") val prefix: String?,
    @SerializedName("tax") val tax: List<EstimateTaxRequest>
)
