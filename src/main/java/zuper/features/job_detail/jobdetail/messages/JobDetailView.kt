package zuper.features.job_detail.jobdetail.messages

import zuper.libraries.data.activity.CustomField
import zuper.libraries.data.activity.JobStatus

interface JobDetailView {
    fun showLoading()
    fun hideLoading()
    /**
     * templateOutUid and customFields may be null.
     */
    fun showJobStatus(position: Int, status: JobStatus, sale: Int, templateOutUid: String?, customFields: List<CustomField?>?)
    fun showError()
}
