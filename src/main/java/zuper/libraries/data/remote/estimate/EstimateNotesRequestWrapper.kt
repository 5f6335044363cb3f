/*
 * Nests a note wrapper under estimate, giving the JSON shape estimate.notes.
 */
package zuper.libraries.data.remote.estimate

import com.google.gson.annotations.SerializedName

data class EstimateNotesRequestWrapper(
    @SerializedName("estimate") val request: EstimateNoteRequestWrapper
)
