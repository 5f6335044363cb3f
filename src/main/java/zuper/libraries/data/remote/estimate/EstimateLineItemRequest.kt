/*
 * One estimate line item as Gson serializes it; only name, quantity and unit price are
 * non-nullable, while discount, description, product, location, brand and specification may be
 * null.
 */
package zuper.libraries.data.remote.estimate

import com.google.gson.annotations.SerializedName

/**
 * productUid and productId are separate fields, as are locationUid and locationName; Gson drops
 * null values from the output unless serializeNulls is enabled.
 */
data class EstimateLineItemRequest(
    @SerializedName("description") val description: String?,
    @SerializedName("discount") val discount: Double?,
    @SerializedName("name") val name: String,
    @SerializedName("product_uid") val productUid: String?,
    @SerializedName("quantity") val quantity: Double,
    @SerializedName("unit_price") val unitPrice: Double,
    @SerializedName("product_id") val productId: String?,
    @SerializedName("location_uid") val locationUid: String?,
    @SerializedName("location_name") val locationName: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("specification") val specification: String?
)
