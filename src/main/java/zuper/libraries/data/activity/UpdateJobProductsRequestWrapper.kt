/*
 * Places UpdateJobProductsRequest under the JSON key job for Gson.
 */
package zuper.libraries.data.activity

import com.google.gson.annotations.SerializedName

data class UpdateJobProductsRequestWrapper(
        @SerializedName("job")
        var updateJobProductsRequest: UpdateJobProductsRequest
)
