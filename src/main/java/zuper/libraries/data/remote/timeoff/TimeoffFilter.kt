/*
 * Only userId is required; both dates and status may be null.
 */
package zuper.libraries.data.remote.timeoff

data class TimeoffFilter(
        val fromData: String?,
        val toDate: String?,
        val userId: String,
        val status: String?
)
