/*
 * Gson-mapped custom-field group with name, uid, an Int order_no and its nested
 * CustomFieldGroupCategory. orderNo stays 0 when the key is absent.
 */
package zuper.libraries.data.customfield

import com.google.gson.annotations.SerializedName

data class CustomFieldGroup(
	@SerializedName("group_name")
	val groupName: String?,

	@SerializedName("group_uid")
	val groupUid: String?,

	@SerializedName("order_no")
	val orderNo: Int,

	@SerializedName("category")
	val category: CustomFieldGroupCategory?
)
