/*
 * Holds a schedule's job list and route detail; both default to null when omitted.
 */
package zuper.features.jobs.schedule

import zuper.libraries.data.activity.Job
import zuper.libraries.data.route.JobRouteDetail

data class ScheduleJobsWrapper(
val jobs : List<Job>? = null, val jobRouteDetail: JobRouteDetail? = null)
