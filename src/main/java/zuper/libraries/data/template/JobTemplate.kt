package zuper.libraries.data.template

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The type Job template.
 *
 * @property id The job template record id
 * @property templateName The job template name
 * @property templateDescription The job template description
 * @property template The job template content
 * @property templateUid The job template uid
 * @property updatedAt The job template updated at
 * @property createdAt The job template created at
 * @property jobCategory The job category
 */
data class JobTemplate(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("template_name")
    var templateName: String? = null,
    @SerializedName("template_description")
    var templateDescription: String? = null,
    @SerializedName("template")
    var template: String? = null,
    @SerializedName("template_uid")
    var templateUid: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("job_category")
    @Expose
    var jobCategory: JobTemplateJobCategory? = null
)
