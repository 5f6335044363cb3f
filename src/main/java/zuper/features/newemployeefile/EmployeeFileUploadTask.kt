/*
 * Runs employee-file uploads from the background upload queue and, once the files are stored,
 * attaches the first stored file to the employee's resources. The companion builds an
 * UploadRequest whose extras carry the resource name, manager-access flag and note type.
 * doWorkAsync, onUploadFailed and the success notification later read those values back under the
 * same key strings, so the keys must stay identical everywhere. doWorkAsync turns the stored path
 * into a resource update, then notifies and logs analytics or reports FAILED.
 */
package zuper.features.newemployeefile

import android.content.Context
import android.graphics.BitmapFactory
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import zuper.features.settings.SettingsStrings
import zuper.libraries.core.CoreStrings
import zuper.libraries.core.DrawableRes
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.notifications.WorkHourNotificationHelper
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.config.ModuleName
import zuper.libraries.data.prefs.PreferencesHelper
import zuper.libraries.data.remote.employee.EmployeeFileUploadRequest
import zuper.libraries.data.remote.employee.EmployeeFileUploadRequestWrapper
import zuper.libraries.data.repository.user.UserRepository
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

class EmployeeFileUploadTask(
    private val context: Context,
    private val navigator: Navigator,
    private val employeeRepository: UserRepository,
    private val notificationHelper: WorkHourNotificationHelper,
    private val preferencesHelper: PreferencesHelper,
    private val analyticsService: AnalyticsService
) : UploadQueueProcessor() {

    companion object Factory {

        /**
         * Builds the queued request: each attachment becomes one UploadFileRequest, with its mime
         * type derived from the file path.
         */
        fun createUploadRequest(
            context: Context,
            attachments: List<FileUploadRequest>,
            resourceName: String,
            managerAccess: Boolean,
            noteAttachmentType: String
        ): UploadRequest {
            val extras =
                ExtrasConverter.Builder().apply {
                    putString("RESOURCE_NAME", resourceName)
                    putBoolean("MANAGER_ACCESS", managerAccess)
                    putString("NOTE_TYPE", noteAttachmentType)
                }

            // Each attachment's type string must equal some AttachmentType.type exactly; otherwise
            // first throws NoSuchElementException and no request is built at all.
            val uploadRequests = attachments.map { attachment ->
                val attachmentType =
                    AttachmentType.values().first { it.type == attachment.attachmentType }

                UploadFileRequest(
                    attachment.attachmentName,
                    attachment.attachmentPath,
                    attachmentType,
                    UploadAttachmentType.Others,
                    AppUtils.getMimeType(attachment.attachmentPath),
                    attachment.deleteFileOnSuccess
                )
            }

            return UploadRequest.Builder(
                "EMPLOYEE_FILE_UPLOAD_TASK",
                ModuleName.CUSTOMERS
            ).apply {
                setSubtitle(context.getString(SettingsStrings.uploading_employee_file, resourceName))
                addRequests(uploadRequests)
                // doWorkAsync and the notifications read the three values back from these extras
                // rather than from the task's constructor.
                setExtras(extras.build())
            }.build()
        }
    }


    /**
     * Runs on the processor's scope and resolves to SUCCESS only when the resource update returns
     * without throwing. results holds the outcome of the file uploads, and only the first result's
     * path is used as the file id.
     */
    override suspend fun doWorkAsync(
        uploadRequest: UploadRequest,
        results: List<UploadResult>
    ): Deferred<UploadStatus> {
        return scope.async {
            val managerAccess = uploadRequest.extras.getBoolean("MANAGER_ACCESS", false)
            val resourceName = uploadRequest.extras.getString("RESOURCE_NAME") ?: ""
            // Missing extras fall back to false, an empty name and the Text type, so a request
            // without them still proceeds.
            val noteType = uploadRequest.extras.getString("NOTE_TYPE") ?: AttachmentType.Text.type
            // With no upload results there is nothing to attach, so the task returns FAILED before
            // any network call.
            val fileId = results.firstOrNull()?.attachmentPath ?: return@async UploadStatus.FAILED

            val userId = preferencesHelper.loggedInUserId

            val request = EmployeeFileUploadRequestWrapper(
                EmployeeFileUploadRequest(
                    fileId,
                    resourceName,
                    managerAccess,
                    true,
                    userId
                )
            )

            try {
                // blockingGet waits for the repository call, so it runs on the IO dispatcher;
                // anything it throws lands in the catch below.
                withContext(Dispatchers.IO) {
                    employeeRepository.updateResources(request, preferencesHelper.loggedInUserId).blockingGet().data
                }

                // The notification and analytics run only after the update returned; an exception
                // from either also ends in FAILED.
                showSuccessNotification(uploadRequest)
                analyticsService.logEvent("profile_new_user_file") {
                    putString("type", noteType)
                    putBoolean("is_background_upload", true)
                }
                UploadStatus.SUCCESS
            } catch (e: Exception) {
                timber.log.Timber.e(e, "Handling in Create New Note Task")
                UploadStatus.FAILED

            }
        }
    }

    /**
     * Reads only the resource name from extras; createRetryNotification, given the request's
     * priority, supplies the tag, notification id and intent used for the retry action.
     */
    override fun onUploadFailed(uploadRequest: UploadRequest) {
        val resourceName = uploadRequest.extras.getString("RESOURCE_NAME") ?: ""

        val failureNotification = createRetryNotification(context, uploadRequest.priority)

        notificationHelper.showNotificationWithAction(
            "Upload Failed",
            context.getString(SettingsStrings.employee_file_upload_failed, resourceName),
            BitmapFactory.decodeResource(context.resources, DrawableRes.ic_failed),
            failureNotification.tag,
            "com.selronia.android.employee.ALERTS_CHANNEL",
            failureNotification.notificationId,
            context.resources.getString(CoreStrings.retry),
            failureNotification.intent
        )
    }

    /**
     * Tapping the notification opens the files screen through the REDIRECT_TO_FILES key, with the
     * intent marked as started from a notification.
     */
    private fun showSuccessNotification(uploadRequest: UploadRequest) {
        val resourceName = uploadRequest.extras.getString("RESOURCE_NAME") ?: ""
        val fileListKey =
            NavigationKey.ReportActionKey(NavigationKey.ReportActionKey.ReportAction.REDIRECT_TO_FILES)
        val fileListIntent = navigator.createIntent(fileListKey)

        notificationHelper.showNotificationWithIntent(
            "Upload Successful",
            context.getString(SettingsStrings.employee_file_upload_success, resourceName),
            BitmapFactory.decodeResource(context.resources, DrawableRes.ic_success),
            "com.selronia.android.employee.ALERTS_CHANNEL",
            AppUtils.markStartedFromNotification(fileListIntent)
        )
    }

}
