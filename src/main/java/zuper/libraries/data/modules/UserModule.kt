/*
 * Holds one user-to-module link read by Gson, pairing its uid with a Module.
 */
package zuper.libraries.data.modules

import com.google.gson.annotations.SerializedName

data class UserModule(

	@SerializedName("user_modules_uid")
	val userModulesUid: String?,

	@SerializedName("module")
	val module: Module? = null
)
