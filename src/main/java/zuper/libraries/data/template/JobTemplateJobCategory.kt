package zuper.libraries.data.template

import com.google.gson.annotations.SerializedName

/**
 * The type Job template job category.
 *
 * @property categoryName The job category name
 * @property categoryUid The job category id
 * @property updatedAt The job category updated at
 * @property createdAt The job category created at
 */
data class JobTemplateJobCategory(
    @SerializedName("category_name")
    var categoryName: String? = null,
    @SerializedName("category_uid")
    var categoryUid: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null
)
