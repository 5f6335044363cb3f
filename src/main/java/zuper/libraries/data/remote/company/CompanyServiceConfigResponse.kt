/*
 * Response that carries an optional config object and extends BaseResponse; Gson leaves config
 * null when the JSON omits it.
 */
package zuper.libraries.data.remote.company

import com.google.gson.annotations.SerializedName
import zuper.libraries.data.remote.response.BaseResponse

data class CompanyServiceConfigResponse(
    @SerializedName("config") val config: CompanyServiceConfig?,
) : BaseResponse()
