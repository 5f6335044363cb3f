/*
 * Gson-mapped product referenced by an asset part: name, description, image and id strings, each
 * null when absent.
 */
package zuper.libraries.data.asset

import com.google.gson.annotations.SerializedName

data class AssetProduct(

	@SerializedName("product_name")
	val productName: String?,

	@SerializedName("product_description")
	val productDescription: String?,

	@SerializedName("product_image")
	val productImage: String?,

	@SerializedName("product_id")
	val productId: String?
)
