/*
 * Plain start and end date pair with no Gson name annotations.
 */
package zuper.libraries.data.remote.shift

data class ShiftFilterRequest(
        val startDate: String,
        val endDate: String
)
