/*
 * Models a Gson-parsed response holding user and company module lists. Every parameter defaults to
 * null, so a key missing from the JSON leaves its list null.
 */
package zuper.libraries.data.remote.module

import com.google.gson.annotations.SerializedName
import zuper.libraries.data.modules.CompanyModule
import zuper.libraries.data.modules.UserModule

data class CompanyModulesResponse(
    @SerializedName("user_modules")
    var userModules: List<UserModule>? = null,
    @SerializedName("company_modules")
    var companyModules: List<CompanyModule>? = null
)
