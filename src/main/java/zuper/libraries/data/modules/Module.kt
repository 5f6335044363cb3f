/*
 * Describes one module by its key, name and uid, each of which may be null.
 */
package zuper.libraries.data.modules

import com.google.gson.annotations.SerializedName

data class Module(

	@SerializedName("module_key")
	val moduleKey: String?,

	@SerializedName("module_name")
	val moduleName: String?,

	@SerializedName("module_uid")
	val moduleUid: String?
)
