/*
 * Gson-mapped record of one file attached to an asset: its name, link, the User who added it and
 * its creation time, each null when absent.
 */
package zuper.libraries.data.asset

import com.google.gson.annotations.SerializedName
import zuper.libraries.data.customfield.User

data class AssetAttachment(
	@SerializedName("file_name")
	val fileName: String?,

	@SerializedName("url")
	val url: String?,

	@SerializedName("created_by")
	val createdBy: User?,

	@SerializedName("created_at")
	val createdAt: String?
)
