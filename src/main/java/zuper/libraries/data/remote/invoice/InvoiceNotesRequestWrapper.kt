/*
 * Places an EstimateNoteRequestWrapper under the JSON key invoice when Gson serializes it.
 */
package zuper.libraries.data.remote.invoice

import com.google.gson.annotations.SerializedName
import zuper.libraries.data.remote.estimate.EstimateNoteRequestWrapper

data class InvoiceNotesRequestWrapper(
        @SerializedName("invoice")
        val request: EstimateNoteRequestWrapper
)
