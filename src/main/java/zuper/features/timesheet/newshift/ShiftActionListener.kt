/*
 * Declares the edit and delete callbacks that each shift row triggers.
 */
package zuper.features.timesheet.newshift

interface ShiftActionListener {
    fun onEditShift(item: ShiftItem)
    fun onDeleteShift(item: ShiftItem)
}
