/*
 * Wraps a UserProfilePicRequest under the JSON key "user".
 */
package zuper.libraries.data.remote.employee

import com.google.gson.annotations.SerializedName

data class UserWrapperRequest(
        @SerializedName("user")
        val request: UserProfilePicRequest
)
