/*
 * Gson-mapped useful life of an asset: a type string plus an Int value, which stays 0 if absent.
 */
package zuper.libraries.data.asset

import com.google.gson.annotations.SerializedName

data class UsefulLife(

	@SerializedName("type")
	val type: String?,

	@SerializedName("value")
	val value: Int
)
