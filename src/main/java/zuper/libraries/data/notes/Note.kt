/*
 * Models one note, built either by Gson from server JSON or locally by NoteMapper from a pending
 * upload request. uploadRequestId and uploadStatus tie a note to that local request. createdAt is
 * private and is read only through getCreatedAt, which converts the stored time on every call.
 */
package zuper.libraries.data.notes

import com.google.gson.annotations.SerializedName
import zuper.libraries.data.companyprefs.User
import zuper.libraries.data_room.db.fileupload.UploadStatus
import zuper.libraries.data_room.util.AppDateTimeUtils

data class Note(

	@SerializedName("note_uid")
	val noteUid: String,

	@SerializedName("attachment")
	val attachment: String?,

	@SerializedName("attachments")
	val attachments: List<NoteAttachment>?,

	@SerializedName("note")
	val note: String,

	@SerializedName("note_type")
	val noteType: String,

	@SerializedName("created_by")
	val createdBy: User,

	@SerializedName("created_at")
	private val createdAt: String,

	@SerializedName("is_private")
	val isPrivate: Boolean?,

	val uploadRequestId: Int,

	val uploadStatus: UploadStatus?
) {
	// Exposes the creation time converted to local date-time
	fun getCreatedAt(): String = AppDateTimeUtils.formatToLocalDateTime(createdAt)
}
