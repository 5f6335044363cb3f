/*
 * Wraps a NoteRequest so its fields serialize nested under a note key.
 */
package zuper.libraries.data.remote.note

import com.google.gson.annotations.SerializedName

data class NoteWrapper(
    @SerializedName("note")
    private val note: NoteRequest
)
