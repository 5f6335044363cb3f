/*
 * Gson-mapped category of a custom-field group, holding its name and uid, both nullable.
 */
package zuper.libraries.data.customfield

import com.google.gson.annotations.SerializedName

data class CustomFieldGroupCategory(
	@SerializedName("category_name")
	val categoryName: String?,

	@SerializedName("category_uid")
	val categoryUid: String?
)
