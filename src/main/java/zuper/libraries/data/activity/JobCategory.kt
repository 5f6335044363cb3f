/*
 * Plain Gson model pairing a job category's nullable, mutable name and uid.
 */
package zuper.libraries.data.activity

import com.google.gson.annotations.SerializedName

data class JobCategory (
        @SerializedName("category_name") var categoryName : String?,
        @SerializedName("category_uid") var categoryUid : String?
)
