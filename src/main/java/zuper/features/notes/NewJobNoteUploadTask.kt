/*
 * Queues and performs a background upload that creates a note on a job. The companion's
 * buildUploadRequest packs the note text, flags, work order number, optional location and file
 * attachments into an UploadRequest whose title is the job uid. doWorkAsync later reads those
 * extras back, maps each UploadResult it is given into an attachment entry, and sends one
 * NoteRequest through JobRepository.addJobNote. On success it shows a notification that redirects
 * to the job's notes and logs an analytics event, and onUploadFailed shows a failure notification
 * with the same redirect.
 */
package zuper.features.notes

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import zuper.features.notes.newnote.FileUploadRequest
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.notifications.WorkHourNotificationHelper
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.config.ModuleName
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.remote.note.NoteAttachmentRequest
import zuper.libraries.data.remote.note.NoteRequest
import zuper.libraries.data_room.attachment.AttachmentType
import zuper.libraries.data_room.attachment.upload.UploadAttachmentType
import zuper.libraries.data_room.db.upload.ExtrasConverter
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator
import zuper.libraries.uploadqueue.UploadFileRequest
import zuper.libraries.uploadqueue.UploadQueueProcessor
import zuper.libraries.uploadqueue.UploadRequest
import zuper.libraries.uploadqueue.UploadResult
import zuper.libraries.uploadqueue.UploadStatus

class NewJobNoteUploadTask(
    private val context: Context,
    private val navigator: Navigator,
    private val jobRepository: JobRepository,
    private val notificationHelper: WorkHourNotificationHelper,
    private val analyticsService: AnalyticsService
) :
    UploadQueueProcessor() {

    /**
     * A negative workOrder means there is no work order: -1 picks the generic job text, while 12
     * formats the text for work order 12.
     */
    private fun showSuccessNotification(workOrder: Int, jobUid: String) {
        val contentString = if (workOrder>=0)
            context.resources.getString(R.string.upload_new_note_for_workOrder, workOrder)
        else
            context.resources.getString(R.string.upload_new_note_for_job)
        val intent: Intent = navigator.createIntent(
            NavigationKey.JobActionKey(
                jobUid,
                NavigationKey.JobActionKey.JobAction.REDIRECT_TO_NOTE
            )
        )
        notificationHelper.showNotificationWithIntent(
            context.resources.getString(R.string.upload_note_success),
            contentString,
            BitmapFactory.decodeResource(context.resources, R.drawable.ic_note_alert),
            "com.selronia.android.employee.ALERTS_CHANNEL",
            AppUtils.markStartedFromNotification(intent)
        )
    }

    /**
     * The title holds the job uid set by buildUploadRequest, so the !! on it throws if a request
     * reaches here without a title.
     */
    override fun onUploadFailed(uploadRequest: UploadRequest) {
        val workOrder = uploadRequest.extras.getInt("WORK_ORDER_NUMBER", -1)
        val contentString = if (workOrder>=0)
            context.resources.getString(R.string.job_upload_note_failure_for_workOrder, workOrder)
        else
            context.resources.getString(R.string.job_upload_note_failure)
        val intent: Intent = navigator.createIntent(
            NavigationKey.JobActionKey(
                uploadRequest.title!!,
                NavigationKey.JobActionKey.JobAction.REDIRECT_TO_NOTE
            )
        )
        notificationHelper.showNotificationWithIntent(
            context.resources.getString(R.string.upload_note_failed_title),
            contentString,
            BitmapFactory.decodeResource(context.resources, R.drawable.ic_note_alert_failed),
            "com.selronia.android.employee.ALERTS_CHANNEL",
            AppUtils.markStartedFromNotification(intent)
        )
    }

    override suspend fun doWorkAsync(
        uploadRequest: UploadRequest,
        dependentResults: List<UploadResult>
    ): Deferred<UploadStatus> {
        // The work runs in the processor's scope and returns at once, so the caller awaits the
        // Deferred for the final status.
        return scope.async {
            timber.log.Timber.d("Uploading Note. Creating New note: ${uploadRequest.priority} isActive: $isActive")

            val note = uploadRequest.extras.getString("NOTE_CONTENT")
            // A missing note type falls back to plain text.
            val type = uploadRequest.extras.getString("NOTE_TYPE") ?: AttachmentType.Text.type
            val isPrivate = uploadRequest.extras.getBoolean("IS_PRIVATE", false)
            val notifyOthers = uploadRequest.extras.getBoolean("NOTIFY_OTHERS", false)
            val workOrderNumber = uploadRequest.extras.getInt("WORK_ORDER_NUMBER", -1)
            // LOCATION is stored only when a location was given, so here it is either a list of
            // doubles or null.
            val location = uploadRequest.extras.getDoubleArray("LOCATION")?.toList()
            // Each result of a file upload becomes one attachment entry with the stored path and
            // size the upload reported, in the same order as the results.
            val images = dependentResults.map {
                NoteAttachmentRequest(
                    it.fileRequest.fileName,
                    it.attachmentPath,
                    it.fileRequest.attachmentType.type,
                    it.attachmentSize
                )
            }
            // A missing note body is sent as an empty string, not null.
            val request =
                NoteRequest(note ?: "", type, isPrivate, images, location)
            // If saving the note throws, the task ends as FAILED before any success notification
            // or analytics event.
            try {
                jobRepository.addJobNote(uploadRequest.title!!, request, notifyOthers)
            } catch (exception: Exception) {
                timber.log.Timber.e(exception, "Handling in Create New Note Task")
                return@async UploadStatus.FAILED
            }
            // By this point the note is saved, but an exception from the notification or the
            // analytics call still returns FAILED.
            try {
                showSuccessNotification(workOrderNumber, uploadRequest.title!!)
                analyticsService.logEvent("job_detail_new_note") {
                    putString("type", type)
                    putBoolean("is_background_upload", true)
                }
            } catch (exception: Exception) {
                timber.log.Timber.e(exception, "Handling in Create New Note Task")
                return@async UploadStatus.FAILED
            }
            return@async UploadStatus.SUCCESS
        }
    }

    companion object Factory {

        /**
         * The extras keys written here must match the ones doWorkAsync and onUploadFailed read.
         * JOB_UID is stored, but those methods take the job uid from the title.
         */
        fun buildUploadRequest(
                context: Context,
                jobUid: String,
                workOrderNumber: Int,
                note: String,
                noteType: String,
                isPrivate: Boolean,
                attachments: List<FileUploadRequest>,
                notifyOthers: Boolean,
                location: List<Double>?
        ): UploadRequest {

                val extras = ExtrasConverter.Builder()
                extras.putString("JOB_UID", jobUid)
                extras.putString("NOTE_CONTENT", note)
                extras.putBoolean("IS_PRIVATE", isPrivate)
                extras.putBoolean("NOTIFY_OTHERS", notifyOthers)
                extras.putString("NOTE_TYPE", noteType)
                extras.putInt("WORK_ORDER_NUMBER", workOrderNumber)

                // LOCATION is left out when no location is given, which makes getDoubleArray in
                // doWorkAsync return null.
                if (location != null) { extras.putDoubleArray("LOCATION", location.toDoubleArray()) }

                // Each attachment's type string must equal the type of some AttachmentType,
                // otherwise first throws NoSuchElementException and no request is built.
                val requests = attachments.map {
                        UploadFileRequest(
                                it.attachmentName,
                                it.attachmentPath,
                                AttachmentType.values().first { attachmentType -> attachmentType.type == it.attachmentType },
                                UploadAttachmentType.JobNote,
                                AppUtils.getMimeType(it.attachmentPath),
                                it.deleteFileOnSuccess
                        )
                }

                // The subtitle uses the same rule as the notifications: a work order number of
                // zero or more gets the work-order text, and -1 gets the generic text.
                val contentString = if (workOrderNumber >=0){
                        context.getString(R.string.uploading_note_for_workOrder, workOrderNumber)
                }else
                        context.getString(R.string.uploading_new_note)

                val builder = UploadRequest.Builder("NEW_JOB_NOTE_UPLOAD_TASK", ModuleName.JOBS)
                // The job uid goes into the title because the worker and the failure handler read
                // it back from there.
                builder.setTitle(jobUid)
                builder.setSubtitle(contentString)
                builder.addRequests(requests)
                builder.setExtras(extras.build())

                return builder.build()
        }
    }

}
