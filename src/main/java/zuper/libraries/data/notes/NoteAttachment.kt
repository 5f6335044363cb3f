/*
 * Models one attachment of a note: its path or link, display name, type and an optional size,
 * which NoteMapper fills in kilobytes.
 */
package zuper.libraries.data.notes

import com.google.gson.annotations.SerializedName

data class NoteAttachment(

	@SerializedName("attachment")
	val attachment: String,

	@SerializedName("attachment_name")
	val attachmentName: String,

	@SerializedName("attachment_type")
	val attachmentType: String,

	@SerializedName("attachment_size")
	val attachmentSize: Float?

)
