/*
 * Decides how an employee file is uploaded and reports the outcome through uploadStatus. Large
 * selections become an EmployeeFileUploadTask request in the upload queue, and the status goes
 * straight to empty. Smaller ones are uploaded inline in viewModelScope and then attached to the
 * user's resources, moving the status from loading to success or to an error.
 */
package zuper.features.newemployeefile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.prefs.PreferencesHelper
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.employee.EmployeeFileUploadRequest
import zuper.libraries.data.remote.employee.EmployeeFileUploadRequestWrapper
import zuper.libraries.data.remote.note.NoteAttachmentRequest
import zuper.libraries.data.misc.MiscRepository
import zuper.libraries.data.repository.user.UserRepository
import zuper.libraries.data.resource2.Resource
import zuper.libraries.uploadqueue.UploadQueue

class EmployeeFileUploadViewModel(
    private val context: Context,
    private val userRepository: UserRepository,
    private val miscRepository: MiscRepository,
    private val preferencesHelper: PreferencesHelper,
    private val uploadQueue: UploadQueue,
    private val analyticsService: AnalyticsService
) : BaseViewModel() {
    /**
     * postValue is used throughout because it works from any thread; observers get the read-only
     * view returned below.
     */
    private val uploadStatus = MutableLiveData<Resource<Boolean>>()
    fun getUploadStatus() = uploadStatus as LiveData<Resource<Boolean>>

    @Suppress("TooGenericExceptionCaught")
    fun uploadEmployeeFile(
        attachments: List<FileUploadRequest>,
        resourceName: String,
        managerAccess: Boolean,
        noteAttachmentType: String
    ) {
        // Sums file lengths in bytes and divides by 1024*1024. File.length returns 0 for a missing
        // file, so that file adds nothing. Example: two 600 KB files give 1,228,800 / 1,048,576 ≈
        // 1.17, so they are queued.
        val totalSize = attachments.map { File(it.attachmentPath).length() }
            .sumOf {
                it.toDouble()
            } / (1024 * 1024)

        timber.log.Timber.d("Total Size: $totalSize")
        // Uploads larger than 1 MB go through the background upload queue
        if (totalSize > 1) {
            val uploadRequest =
                EmployeeFileUploadTask.Factory.createUploadRequest(
                    context,
                    attachments,
                    resourceName,
                    managerAccess,
                    noteAttachmentType
                )
            uploadQueue.addToQueue(uploadRequest)
            // Empty signals that the work was queued, not finished; this LiveData receives nothing
            // further, and the task's notifications report the result.
            uploadStatus.postValue(Resource.empty(null))
        } else {
            viewModelScope.launch {
                try {
                    uploadStatus.postValue(Resource.loading(null))
                    // Files upload one after another; a null result makes !! throw, which the
                    // catch turns into an error state.
                    val noteAttachments = attachments.map { attachment ->
                        val uploadData =
                            miscRepository.uploadFileFromPathAsync(attachment.attachmentPath, "OTHERS")!!.data
                        NoteAttachmentRequest(
                            attachment.attachmentName,
                            uploadData.path,
                            attachment.attachmentType,
                            uploadData.size
                        )
                    }
                    // Only the first uploaded path is attached. An empty list has size 0, takes
                    // this branch and throws here, ending in the error state.
                    val fileId = noteAttachments[0].attachment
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

                    withContext(Dispatchers.IO) {
                        userRepository.updateResources(request, preferencesHelper.loggedInUserId).blockingGet().data
                    }
                    // Success is posted before analytics, so if logEvent threw, an error would be
                    // posted after the success.
                    uploadStatus.postValue(Resource.success(null))
                    analyticsService.logEvent("profile_new_user_file") {
                        putString("type", noteAttachmentType)
                        putBoolean("is_background_upload", false)
                    }
                } catch (e: Exception) {
                    timber.log.Timber.e(e)
                    // NoConnectivityException maps to the offline state; any other failure posts
                    // an error with no data or message.
                    if (e is NoConnectivityException) uploadStatus.postValue(Resource.offlineError())
                    else uploadStatus.postValue(Resource.error(null, null))
                }
            }

        }
    }
}
