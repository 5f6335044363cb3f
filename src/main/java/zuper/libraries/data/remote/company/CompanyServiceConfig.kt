/*
 * Holds the optional dc_api_url and dc_socket_url values that Gson reads from JSON.
 */
package zuper.libraries.data.remote.company

import com.google.gson.annotations.SerializedName

data class CompanyServiceConfig(
    @SerializedName("dc_api_url") val dcApiUrl: String?,
    @SerializedName("dc_socket_url") val dcSocketUrl: String?,
)
