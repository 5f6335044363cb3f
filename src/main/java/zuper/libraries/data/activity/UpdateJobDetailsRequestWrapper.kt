/*
 * Places UpdateJobDetails under the JSON key job for Gson.
 */
package zuper.libraries.data.activity

import com.google.gson.annotations.SerializedName

data class UpdateJobDetailsRequestWrapper(
        @SerializedName("job")
        var updateJobDetails: UpdateJobDetails
)
