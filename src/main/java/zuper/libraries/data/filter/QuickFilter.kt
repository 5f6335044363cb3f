package zuper.libraries.data.filter

import com.google.gson.annotations.SerializedName
import com.google.gson.n_2

/**
 * Every property has a default, so any key missing from the JSON stays null.
 */
data class QuickFilter(
    @SerializedName("filter_uid") val filterUid: String? = null,
    @SerializedName("filter_name") val filterName: String? = null,
    @SerializedName("module_name") val moduleName: String? = null,
    @SerializedName("filter_options") val filterOptions: n_2? = null,
    @SerializedName("sort_options") val sortOptions: n_2? = null,
)
