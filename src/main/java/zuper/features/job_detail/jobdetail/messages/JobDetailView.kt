/*
 * Callbacks a job detail screen implements for timesheet tracking, scrolling, submitting a status
 * with optional remarks and checklist, and clearing captured data.
 */
package zuper.features.job_detail.jobdetail.messages

import zuper.libraries.data.activity.CustomField
import zuper.libraries.data.activity.JobStatus

interface JobDetailView {
    fun startTimesheetTracking()
    fun scrollToLastItem()
    /**
     * remarks and checkList may be null.
     */
    fun submitStatus(position: Int, status: JobStatus, remarksPosition: Int, remarks: String?, checkList: List<CustomField?>?)
    fun resetCapturedData()
}
