/*
 * Holds a saved filter read by Gson from snake_case JSON. Every field defaults to null, and the
 * filter and sort options stay raw JSON objects for the caller to interpret.
 */
package zuper.libraries.data.filter

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

data class QuickFilter(
    @SerializedName("filter_uid") val filterUid: String? = null,
    @SerializedName("filter_name") val filterName: String? = null,
    @SerializedName("module_name") val moduleName: String? = null,
    @SerializedName("filter_options") val filterOptions: JsonObject? = null,
    @SerializedName("sort_options") val sortOptions: JsonObject? = null,
)
