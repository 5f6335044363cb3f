/*
 * Holds one product line of a contract, read by Gson. unitPrice is a non-null Double, while
 * quantity and availableQuantity are nullable Ints, so any product of quantity and price must
 * handle null.
 */
package zuper.libraries.data.contract

import com.google.gson.annotations.SerializedName

data class ContractLineItem(

    @SerializedName("product_id")
    var productId: String?,

    @SerializedName("name")
    var name: String?,

    @SerializedName("quantity")
    var quantity: Int?,

    @SerializedName("available_quantity")
    var availableQuantity: Int?,

    @SerializedName("unit_price")
    var unitPrice: Double,

    @SerializedName("description")
    var description: String?,

    @SerializedName("image")
    var image: String?
)
