/*
 * Gson request body pairing a job uid with the list of JobProductRequest entries under products.
 */
package zuper.libraries.data.activity

import com.google.gson.annotations.SerializedName
import zuper.libraries.data.product.JobProductRequest

data class UpdateJobProductsRequest(
        @SerializedName("job_uid")
        var jobUid: String,

        @SerializedName("products")
        var products: List<JobProductRequest>
)
