/*
 * Pairs a job-count map with a holiday-flag map, both keyed by Long values.
 */
package zuper.features.jobs.schedule

import java.util.HashMap

data class JobCountAndHolidaysWrapper(
var jobCount : HashMap<Long, Int>,var holidays : HashMap<Long,Boolean>
)
