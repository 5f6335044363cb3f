/*
 * Callback contract that reports either a completed attendance update or an error message.
 */
package zuper.libraries.core.attendance

interface AttendanceListener {

    fun onAttendanceUpdated()

    fun onError(message: String)

}
