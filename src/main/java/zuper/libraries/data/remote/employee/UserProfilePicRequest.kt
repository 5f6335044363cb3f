/*
 * Gson body holding a profile picture string under "profile_picture".
 */
package zuper.libraries.data.remote.employee

import com.google.gson.annotations.SerializedName

data class UserProfilePicRequest(
        @SerializedName("profile_picture")
        val profile_picture: String
)
