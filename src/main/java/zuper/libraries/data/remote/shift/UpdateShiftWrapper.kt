/*
 * Wraps a single ShiftRequest under "user_shift" for an update.
 */
package zuper.libraries.data.remote.shift

import com.google.gson.annotations.SerializedName

data class UpdateShiftWrapper(
        @SerializedName("user_shift")
        val userShift: ShiftRequest
)
