/*
 * Request body that names the job by uid and carries the CustomFieldRequest entries to update,
 * serialized by Gson as job_uid and custom_fields.
 */
package zuper.libraries.data.activity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import zuper.libraries.data.remote.customfield.CustomFieldRequest

@Keep
data class UpdateCustomFieldsRequest(
        @SerializedName("job_uid")
        var jobUid: String,

        @SerializedName("custom_fields")
        var customFields: List<CustomFieldRequest>
)
