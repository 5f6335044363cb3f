/*
 * Holds a resource entry read by Gson from snake_case keys. Text fields default to null and the
 * two access flags and the deletion flag default to false.
 */
package zuper.libraries.data.resource

import com.google.gson.annotations.SerializedName

data class UserResource(
    @SerializedName("resource_uid") val resourceId: String? = null,
    @SerializedName("resource_name") val resourceName: String? = null,
    @SerializedName("resource_url") val resourceUrl: String? = null,
    @SerializedName("fe_access") val feAccess: Boolean = false,
    @SerializedName("manager_access") val managerAccess: Boolean = false,
    @SerializedName("is_deleted") val isDeleted: Boolean = false,
    @SerializedName("created_at") val createdAt: String? = null
)
