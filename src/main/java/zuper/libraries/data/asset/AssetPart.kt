/*
 * One asset part, whose product object Gson reads from the product_id key.
 */
package zuper.libraries.data.asset

import com.google.gson.annotations.SerializedName

data class AssetPart(

	@SerializedName("product_id")
	val product: AssetProduct?
)
