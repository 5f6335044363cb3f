/*
 * Nests one EmployeeFileUploadRequest under the JSON key "resource".
 */
package zuper.libraries.data.remote.employee

import com.google.gson.annotations.SerializedName

data class EmployeeFileUploadRequestWrapper(
        @SerializedName("resource")
        var resource: EmployeeFileUploadRequest
)
