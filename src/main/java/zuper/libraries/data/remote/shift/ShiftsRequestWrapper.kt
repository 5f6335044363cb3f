/*
 * Sends a list of ShiftRequest entries under "user_shifts" in one body.
 */
package zuper.libraries.data.remote.shift

import com.google.gson.annotations.SerializedName

data class ShiftsRequestWrapper(

        @SerializedName("user_shifts")
        val requests: List<ShiftRequest>
)
