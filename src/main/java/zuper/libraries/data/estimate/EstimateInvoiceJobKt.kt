/*
 * Copies a Job into the EstimateInvoiceJob summary, mapping title to jobTitle, the scheduled times
 * to startTime and endTime, and categoryName to jobCategoryName.
 */
package zuper.libraries.data.estimate

import zuper.libraries.data.activity.Job

fun Job.toEstimateInvoiceJob(): EstimateInvoiceJob {
    return EstimateInvoiceJob(
            jobUid = this.jobUid,
            workOrderNumber = this.workOrderNumber,
            jobTitle = this.title,
            jobPriority = this.jobPriority,
            startTime = this.scheduledStartTime,
            endTime = this.scheduledEndTime,
            dueDate = this.dueDate,
            prefix = this.prefix,
            jobCategoryName = this.categoryName
    )
}
