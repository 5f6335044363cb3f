/*
 * Callbacks a time off row uses to report view, cancel and edit taps, each by adapter position.
 */
package zuper.features.timesheet.timeoff.list

//view listener
interface TimeOffListener {
    fun onViewClick(position: Int)
    fun onCancelClick(position: Int)
    fun onEditClick(position: Int)
}
