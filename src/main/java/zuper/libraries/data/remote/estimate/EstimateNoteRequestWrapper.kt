/*
 * Wraps a single note under the notes JSON key.
 */
package zuper.libraries.data.remote.estimate

import com.google.gson.annotations.SerializedName

data class EstimateNoteRequestWrapper(
    @SerializedName("notes") val notes: EstimateInvoiceNoteRequest
)
