package zuper.features.timesheet.timesheet

import zuper.libraries.data.model.attendance.CheckRecord

// This class is used as the UI state
data class TimesheetUiData (
    val totalWorkTime : Long,
    val totalBreakTime : Long,
    val timesheetData : List<CheckRecord>
    )
