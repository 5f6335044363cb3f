/*
 * Describes one file attached to a contract, as read by Gson. Every field is nullable, and
 * createdAt stays the raw string from the JSON.
 */
package zuper.libraries.data.contract

import com.google.gson.annotations.SerializedName
import zuper.libraries.data.customfield.User

data class ContractAttachment(

    @SerializedName("file_name")
    var fileName: String?,

    @SerializedName("url")
    var url: String?,

    @SerializedName("created_by")
    var createdBy: User?,

    @SerializedName("created_at")
    var createdAt: String?
)
