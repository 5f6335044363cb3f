/*
 * Holds one company-to-module link read by Gson, pairing its uid with a Module.
 */
package zuper.libraries.data.modules

import com.google.gson.annotations.SerializedName

data class CompanyModule(

	@SerializedName("companies_modules_uid")
	val companyModuleUid: String?,

	@SerializedName("module")
	val module: Module? = null
)
