/*
 * Holds shift settings read by Gson. The property canEditShift is bound to the JSON key
 * can_fe_edit_shift.
 */
package zuper.libraries.data.companyconfig

import com.google.gson.annotations.SerializedName

data class CompConfShiftEntity(
    @SerializedName("can_fe_edit_shift")
    var canEditShift: Boolean,

    @SerializedName("max_shift_period")
    var maxShiftPeriod: Int
)
