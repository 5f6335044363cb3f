package zuper.libraries.data.source.timesheet

/**
 * The package core's TimesheetManager imports the timesheet repository from; the class is
 * zuper.libraries.data.timesheet.TimesheetApi, where its other callers import it.
 */
typealias TimesheetApi = zuper.libraries.data.timesheet.TimesheetApi
