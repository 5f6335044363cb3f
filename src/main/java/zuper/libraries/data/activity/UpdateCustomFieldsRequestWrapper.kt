/*
 * Nests an UpdateCustomFieldsRequest under the JSON key job, so Gson writes it inside a job
 * object.
 */
package zuper.libraries.data.activity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateCustomFieldsRequestWrapper(
        @SerializedName("job")
        var updateCustomFieldsRequest: UpdateCustomFieldsRequest
)
