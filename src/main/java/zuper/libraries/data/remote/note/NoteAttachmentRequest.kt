/*
 * Describes one attachment of a note request as a name, content string, type and size.
 */
package zuper.libraries.data.remote.note

import com.google.gson.annotations.SerializedName

data class NoteAttachmentRequest(
    @SerializedName("attachment_name")
    private val attachmentName: String,
    @SerializedName("attachment")
    val attachment: String,
    @SerializedName("attachment_type")
    private val attachmentType: String,
    @SerializedName("attachment_size")
    private val attachmentSize: Int?
)
