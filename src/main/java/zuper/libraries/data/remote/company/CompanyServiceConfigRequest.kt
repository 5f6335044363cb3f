/*
 * Request body that Gson serializes as a single company_name JSON field.
 */
package zuper.libraries.data.remote.company

import com.google.gson.annotations.SerializedName

data class CompanyServiceConfigRequest(@SerializedName("company_name") val companyName:String)
