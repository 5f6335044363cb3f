/*
 * Builds a note body with text, type and a privacy flag. Attachment and coordinate lists default
 * to null, and Gson's default settings then omit their keys.
 */
package zuper.libraries.data.remote.note

import com.google.gson.annotations.SerializedName

data class NoteRequest(
    @SerializedName("note")
    private val note: String,
    @SerializedName("note_type")
    private val noteType: String,
    @SerializedName("is_private")
    private val isPrivate: Boolean,
    @SerializedName("attachments")
    private val attachments: List<NoteAttachmentRequest>? = null,
    @SerializedName("geo_cordinates")
    private val geoCoordinates: List<Double>? = null
)
