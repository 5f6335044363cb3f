/*
 * Gson body for an employee file upload, sent inside EmployeeFileUploadRequestWrapper under
 * "resource", with two separate access flags for managers and fe.
 */
package zuper.libraries.data.remote.employee

import com.google.gson.annotations.SerializedName

data class EmployeeFileUploadRequest(
        @SerializedName("resource_url")
        var resourceUrl: String,
        @SerializedName("resource_name")
        var resourceName: String,
        @SerializedName("manager_access")
        var managerAccess: Boolean,
        @SerializedName("fe_access")
        var feAccess: Boolean,
        @SerializedName("user_uid")
        var userUid: String
)
