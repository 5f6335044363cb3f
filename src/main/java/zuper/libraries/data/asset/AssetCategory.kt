/*
 * Gson-mapped wrapper for an asset's category, reading only the category_name key.
 */
package zuper.libraries.data.asset

import com.google.gson.annotations.SerializedName

data class AssetCategory(

	@SerializedName("category_name")
	val categoryName: String?
)
