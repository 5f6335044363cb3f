/*
 * Queues a new customer note with its attachments in the upload queue, and creates the note on the
 * server once the files are uploaded. createUploadRequest packs the note fields into string-keyed
 * extras and turns each attachment into a file request. doWorkAsync later reads the same keys
 * back, builds a NoteRequest from the upload results and calls addCustomerNote. The customer uid
 * is stored twice: as the request title, which is used for the API call, and in extras, which is
 * used for the notification links. Success and failure each post a notification that opens the
 * customer's notes.
 */
package zuper.features.notes

import android.content.Context
import android.graphics.BitmapFactory
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import zuper.features.notes.newnote.FileUploadRequest
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.notifications.WorkHourNotificationHelper
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.config.ModuleName
import zuper.libraries.data.customers.CustomerDataSource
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

class NewCustomerNoteUploadTask(
    private val context: Context,
    private val navigator: Navigator,
    private val customerRepository: CustomerDataSource,
    private val notificationHelper: WorkHourNotificationHelper,
    private val analyticsService: AnalyticsService
) :
    UploadQueueProcessor() {

    companion object {
        /**
         * Every attachment's attachmentType must equal the type of some AttachmentType value, or
         * building the request throws.
         */
        fun createUploadRequest(
            context: Context,
            customerUid: String,
            customerName: String?,
            note: String,
            noteType: String,
            isPrivate: Boolean,
            attachments: List<FileUploadRequest>,
            notifyOthers: Boolean,
            location: List<Double>?
        ): UploadRequest {

            // These keys must match exactly the keys read in doWorkAsync and onUploadFailed;
            // renaming only one side silently loses the value.
            val extras = ExtrasConverter.Builder().apply {
                putString("CUSTOMER_UID", customerUid)
                putString("NOTE_CONTENT", note)
                putBoolean("IS_PRIVATE", isPrivate)
                putBoolean("NOTIFY_OTHERS", notifyOthers)
                putString("NOTE_TYPE", noteType)
                putString("CUSTOMER_NAME", customerName)
                // Location is written only when given, which is why doWorkAsync treats the
                // read-back array as nullable.
                location?.let { putDoubleArray("LOCATION", it.toDoubleArray()) }
            }

            return UploadRequest.Builder(
                "NEW_CUSTOMER_NOTE_UPLOAD_TASK",
                ModuleName.CUSTOMERS
            ).apply {
                // doWorkAsync sends title!! as the customer id to addCustomerNote, so the title
                // must stay the customer uid.
                setTitle(customerUid)

                // A blank name such as "  " falls back to the generic message, the same as null.
                val message = if (!customerName.isNullOrBlank()) {
                    context.getString(R.string.upload_in_progress_message_customer, customerName)
                } else {
                    context.getString(R.string.upload_in_progress_message)
                }
                setSubtitle(message)

                // Each attachment becomes one file request. first throws NoSuchElementException
                // when no AttachmentType matches, so an unknown type fails the whole build.
                addRequests(attachments.map { attachment ->
                    val attachmentType = AttachmentType.values().first {
                        it.type == attachment.attachmentType
                    }
                    UploadFileRequest(
                        attachment.attachmentName,
                        attachment.attachmentPath,
                        attachmentType,
                        UploadAttachmentType.CustomerNote,
                        AppUtils.getMimeType(attachment.attachmentPath),
                        deleteFileOnSuccess = attachment.deleteFileOnSuccess
                    )
                })
                setExtras(extras.build())
            }.build()
        }
    }

    /**
     * customerName is never null here; doWorkAsync passes "" when the name is missing, and a blank
     * name selects the generic text.
     */
    private fun showSuccessNotification(customerUid: String, customerName: String) {
        val message = if (customerName.isNotBlank()) {
            context.resources.getString(R.string.upload_success_message_customer, customerName)
        } else {
            context.resources.getString(R.string.upload_success_message)
        }
        // The intent opens the customer with the REDIRECT_TO_NOTE action, so tapping the
        // notification lands on the notes.
        val intent = navigator.createIntent(
            NavigationKey.CustomerActionKey(
                customerId = customerUid,
                action = NavigationKey.CustomerActionKey.CustomerAction.REDIRECT_TO_NOTE
            )
        )
        notificationHelper.showNotificationWithIntent(
            context.resources.getString(R.string.upload_success_title),
            message,
            BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_success),
            "com.selronia.android.employee.ALERTS_CHANNEL",
            AppUtils.markStartedFromNotification(intent)
        )
    }

    override fun onUploadFailed(uploadRequest: UploadRequest) {
        val customerName = uploadRequest.extras.getString("CUSTOMER_NAME")
        // The !! holds for requests built by createUploadRequest, which always stores
        // CUSTOMER_UID.
        val customerUid = uploadRequest.extras.getString("CUSTOMER_UID")!!
        val message = if (!customerName.isNullOrBlank()) {
            context.getString(R.string.fail_upload_message_customer, customerName)
        } else {
            context.getString(R.string.fail_upload_message)
        }
        val intent = navigator.createIntent(
            NavigationKey.CustomerActionKey(
                customerId = customerUid,
                action = NavigationKey.CustomerActionKey.CustomerAction.REDIRECT_TO_NOTE
            )
        )
        notificationHelper.showNotificationWithIntent(
            context.resources.getString(R.string.fail_upload_title),
            message,
            BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_failure),
            "com.selronia.android.employee.ALERTS_CHANNEL",
            AppUtils.markStartedFromNotification(intent)
        )
    }


    /**
     * requests holds the results of the finished file uploads. Each result supplies the uploaded
     * attachment path and size, and each one becomes a note attachment.
     */
    override suspend fun doWorkAsync(
        uploadRequest: UploadRequest,
        requests: List<UploadResult>
    ): Deferred<UploadStatus> {
        return scope.async {
            timber.log.Timber.d("Uploading Note. Creating New note: ${uploadRequest.priority} isActive: $isActive")
            val noteContent = uploadRequest.extras.getString("NOTE_CONTENT")
            // A request saved without a note type is treated as a plain text note.
            val noteType = uploadRequest.extras.getString("NOTE_TYPE") ?: AttachmentType.Text.type
            val isPrivate = uploadRequest.extras.getBoolean("IS_PRIVATE", false)
            val notifyOthers = uploadRequest.extras.getBoolean("NOTIFY_OTHERS", false)
            val customerName = uploadRequest.extras.getString("CUSTOMER_NAME")
            val customerUid = uploadRequest.extras.getString("CUSTOMER_UID")!!
            val location = uploadRequest.extras.getDoubleArray("LOCATION")
            val noteAttachments = requests.map { request ->
                NoteAttachmentRequest(
                    attachmentName = request.fileRequest.fileName,
                    attachment = request.attachmentPath,
                    attachmentType = request.fileRequest.attachmentType.type,
                    attachmentSize = request.attachmentSize
                )
            }
            // Missing content is sent as an empty string. A missing location is sent as null.
            val noteRequest =
                NoteRequest(
                    noteContent ?: "",
                    noteType,
                    isPrivate,
                    noteAttachments,
                    location?.toList()
                )

            // Any exception from the calls below turns into FAILED instead of escaping the
            // deferred. The notification and analytics run only after addCustomerNote returns.
            try {
                customerRepository.addCustomerNote(
                    uploadRequest.title!!,
                    noteRequest,
                    notifyOthers
                )
                showSuccessNotification(customerUid, customerName ?: "")
                analyticsService.logEvent("customer_detail_new_note") {
                    putString("type", noteType)
                    putBoolean("is_background_upload", true)
                }
                // As the last expression of the try, this is the value the deferred completes
                // with.
                UploadStatus.SUCCESS
            } catch (ex: Exception) {
                timber.log.Timber.e(ex, "Handling in Create New Note Task")
                UploadStatus.FAILED
            }
        }
    }
}
