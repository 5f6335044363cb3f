/*
 * Saves a new note against a customer or a job and reports progress through a single LiveData. The
 * overloads that take attachments first sum the files' sizes on disk: a large total is handed to
 * the upload queue as a task, and a small total is uploaded inline in a coroutine. The inline path
 * uploads each file, builds a NoteRequest from the returned paths and sizes, and sends it through
 * the customer or job repository. The text-only overloads skip the size check and the uploads.
 * Every coroutine path posts loading first, then success, offline error or generic error.
 */
package zuper.features.notes.newnote

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.io.File
import zuper.features.notes.R
import zuper.features.notes.NewCustomerNoteUploadTask
import zuper.features.notes.NewJobNoteUploadTask
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.ResourceProvider
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.note.NoteAttachmentRequest
import zuper.libraries.data.remote.note.NoteRequest
import zuper.libraries.data.customers.CustomerDataSource
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.misc.MiscRepository
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data_room.attachment.AttachmentType
import zuper.libraries.uploadqueue.UploadQueue

/**
 * The context is used only to build queued upload tasks. Every save method writes to the same
 * saveStatus, so observers cannot tell which call produced a given result.
 */
class NewNoteViewModel(
    private val context: Context,
    private val jobRepository: JobRepository,
    private val miscRepository: MiscRepository,
    private val customerRepository: CustomerDataSource,
    private val uploadQueue: UploadQueue,
    private val analyticsService: AnalyticsService,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Values are set with postValue, so they can be written from any thread. LiveData keeps only
     * the last value posted before the main thread dispatches, so a quick loading-then-success can
     * reach observers as success alone.
     */
    private val saveStatus: MutableLiveData<Resource<Boolean?>> = MutableLiveData()
    val saveStatusData: LiveData<Resource<Boolean?>>
        get() = saveStatus

    init {
        resourceProvider.getString2(R.string.new_note)
    }

    fun saveCustomerNote(
        customerUid: String,
        customerName: String?,
        note: String,
        noteType: String,
        isMention: Boolean,
        attachments: List<FileUploadRequest>,
        uploadAttachmentType: String,
        isBackgroundUploadTask: Boolean,
        geo_coordinates: List<Double>?
    ) {
        // File objects are used only for their sizes. File.length() returns 0 for a missing path,
        // so a missing file adds nothing to the total and is not rejected here.
        val files = attachments.map { File(it.attachmentPath) }
        var totalSize = 0.0
        files.forEach { totalSize += it.length().toDouble() }
        // Bytes are converted to MiB. Two 600 KiB files give 1,228,800 / 1,048,576 ≈ 1.17, which
        // is queued. A single file of exactly 1,048,576 bytes gives 1.0, which is not greater than
        // 1, so it is uploaded inline.
        totalSize /= 1024.0 * 1024
        timber.log.Timber.d("Total Size: $totalSize")
        // Attachments larger than 1 MB in total are handed to the upload queue
        if (totalSize > 1) {
            val uploadTask = NewCustomerNoteUploadTask.createUploadRequest(
                context,
                customerUid,
                customerName,
                note,
                noteType,
                isMention,
                attachments,
                isBackgroundUploadTask,
                geo_coordinates
            )
            uploadQueue.addToQueue(uploadTask)
            // Empty marks the note as handed off to the queue rather than saved. No loading or
            // success is posted for the queued path.
            saveStatus.postValue(Resource.empty(null))
            return
        }
        viewModelScope.launch {
            try {
                saveStatus.postValue(Resource.loading(null))
                val attachmentRequests = arrayListOf<NoteAttachmentRequest>()
                // Files are uploaded one at a time in list order, and each NoteAttachmentRequest
                // keeps the name and type from the caller. With an empty list, the note is sent
                // with no attachments.
                for (f in attachments) {
                    val res = miscRepository.uploadFileFromPathAsync(
                        f.attachmentPath,
                        uploadAttachmentType
                    )
                    // A null or unsuccessful response makes takeIf yield null, and casting null to
                    // ApiResponse throws. That jumps to the catch block, so the note is never sent
                    // and nothing here removes files that were already uploaded.
                    val uploadData = (res?.takeIf { it.isSuccess } as ApiResponse).data
                    attachmentRequests.add(
                        NoteAttachmentRequest(
                            f.attachmentName,
                            uploadData.path,
                            f.attachmentType,
                            uploadData.size
                        )
                    )
                }
                // The attachment entries carry the server-side path and size from the upload
                // response, not the local path.
                val request = NoteRequest(note, noteType, isMention, attachmentRequests, geo_coordinates)
                customerRepository.addCustomerNote(customerUid, request, isBackgroundUploadTask)
                saveStatus.postValue(Resource.success(null))
                // Analytics is logged only after the repository call returns without throwing.
                // This path always records is_background_upload as false, whatever
                // isBackgroundUploadTask was.
                analyticsService.logEvent("customer_detail_new_note") {
                    putString("type", noteType)
                    putBoolean("is_background_upload", false)
                }
            } catch (e: Exception) {
                timber.log.Timber.e(e)
                // A connectivity failure gets its own offline status so the UI can tell it apart
                // from any other error, which posts a plain error with no data or message.
                if (e is NoConnectivityException)
                    saveStatus.postValue(Resource.offlineError())
                else
                    saveStatus.postValue(Resource.error(null, null))
            }
        }
    }

    /**
     * Saves a text-only note: there is no size check, no upload queue and no attachments. The type
     * is taken from AttachmentType.Text, isMention is passed as isPrivate, and the jobUid argument
     * is passed to addCustomerNote as the target uid.
     */
    fun saveCustomerNote(
        jobUid: String, note: String,
        isMention: Boolean,
        isBackgroundUploadTask: Boolean
    ) {
        viewModelScope.launch {
            try {
                saveStatus.postValue(Resource.loading(null))
                val request = NoteRequest(note, AttachmentType.Text.type, isPrivate = isMention)
                customerRepository.addCustomerNote(jobUid, request, isBackgroundUploadTask)
                saveStatus.postValue(Resource.success(null))
                analyticsService.logEvent("customer_detail_new_note") {
                    // The analytics type is the literal TEXT rather than the note type actually
                    // sent in the request.
                    putString("type", "TEXT")
                    putBoolean("is_background_upload", false)
                }
            } catch (e: Exception) {
                timber.log.Timber.e(e)
                if (e is NoConnectivityException)
                    saveStatus.postValue(Resource.offlineError())
                else
                    saveStatus.postValue(Resource.error(null, null))
            }
        }
    }

    /**
     * Mirrors the customer version with attachments. Large totals go through
     * NewJobNoteUploadTask.buildUploadRequest, which also receives jobID. Inline saves use
     * jobRepository.addJobNote and log job_detail_new_note.
     */
    fun saveJobNote(
        jobUid: String,
        jobID: Int,
        note: String,
        noteType: String,
        isMention: Boolean,
        attachments: List<FileUploadRequest>,
        uploadAttachmentType: String,
        isBackgroundUploadTask: Boolean,
        geo_coordinates: List<Double>?
    ) {
        val files = attachments.map { File(it.attachmentPath) }
        var totalSize = 0.0
        files.forEach { totalSize += it.length().toDouble() }
        totalSize /= 1024.0 * 1024
        timber.log.Timber.d("Total Size: $totalSize")
        // Attachments larger than 1 MB in total are handed to the upload queue
        if (totalSize > 1) {
            val uploadTask = NewJobNoteUploadTask.buildUploadRequest(
                context,
                jobUid,
                jobID,
                note,
                noteType,
                isMention,
                attachments,
                isBackgroundUploadTask,
                geo_coordinates
            )
            uploadQueue.addToQueue(uploadTask)
            saveStatus.postValue(Resource.empty(null))
            return
        }
        viewModelScope.launch {
            try {
                saveStatus.postValue(Resource.loading(null))
                val attachmentRequests = arrayListOf<NoteAttachmentRequest>()
                for (f in attachments) {
                    val res = miscRepository.uploadFileFromPathAsync(
                        f.attachmentPath,
                        uploadAttachmentType
                    )
                    // As with customer notes, a failed or null upload response throws here and the
                    // whole note ends as an error.
                    val uploadData = (res?.takeIf { it.isSuccess } as ApiResponse).data
                    attachmentRequests.add(
                        NoteAttachmentRequest(
                            f.attachmentName,
                            uploadData.path,
                            f.attachmentType,
                            uploadData.size
                        )
                    )
                }
                val request = NoteRequest(note, noteType, isMention, attachmentRequests, geo_coordinates)
                jobRepository.addJobNote(jobUid, request, isBackgroundUploadTask)
                saveStatus.postValue(Resource.success(null))
                analyticsService.logEvent("job_detail_new_note") {
                    putString("type", noteType)
                    putBoolean("is_background_upload", false)
                }
            } catch (e: Exception) {
                timber.log.Timber.e(e)
                if (e is NoConnectivityException)
                    saveStatus.postValue(Resource.offlineError())
                else
                    saveStatus.postValue(Resource.error(null, null))
            }
        }
    }

    /**
     * Text-only job note: same flow as the text-only customer overload, but sent through
     * addJobNote and logged under the job event name.
     */
    fun saveJobNote(
        jobUid: String, note: String,
        isMention: Boolean,
        isBackgroundUploadTask: Boolean
    ) {
        viewModelScope.launch {
            try {
                saveStatus.postValue(Resource.loading(null))
                val request = NoteRequest(note, AttachmentType.Text.type, isPrivate = isMention)
                jobRepository.addJobNote(jobUid, request, isBackgroundUploadTask)
                saveStatus.postValue(Resource.success(null))
                analyticsService.logEvent("job_detail_new_note") {
                    putString("type", "TEXT")
                    putBoolean("is_background_upload", false)
                }
            } catch (e: Exception) {
                timber.log.Timber.e(e)
                if (e is NoConnectivityException)
                    saveStatus.postValue(Resource.offlineError())
                else
                    saveStatus.postValue(Resource.error(null, null))
            }
        }
    }
}
