/*
 * Loads, deletes, re-flags and uploads the notes of one job, and reports each step as a Resource
 * through separate LiveData holders (loading, then success, offline error or generic error).
 * Network work runs on Dispatchers.IO and results are set back on the main thread, except for the
 * pending-notes stream, which posts values from IO. Pending notes are the upload queue's
 * unsuccessful new-note requests, mapped to Note. Enqueued queue events for the job trigger a
 * reload. uploadNow rebuilds one queued request into a note, posts it, and then removes it from
 * the queue. Each observe method launches a collector that lives until viewModelScope is
 * cancelled, so calling one again adds another collector.
 */
package zuper.features.job_detail.jobdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.companyprefs.CompanyConfigMapper
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.misc.MiscRepository
import zuper.libraries.data.notes.Note
import zuper.libraries.data.notes.NoteMapper
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.note.NoteAttachmentRequest
import zuper.libraries.data.remote.note.NoteRequest
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data_room.attachment.AttachmentType
import zuper.libraries.data_room.db.fileupload.UploadStatus
import zuper.libraries.uploadqueue.QueueEvent
import zuper.libraries.uploadqueue.UploadQueue
import zuper.libraries.utils.FileUtils

class JobNotesViewModel(
    private val jobRepository: JobRepository,
    private val preferencesHelper: AppPreferences,
    private val commonUtils: AppUtils,
    private val miscRepository: MiscRepository,
    private val uploadQueue: UploadQueue
) : BaseViewModel() {

    /**
     * Set to loading before every fetch, including reloads triggered by queue events, because
     * showLoading does not affect this value.
     */
    private val _jobNotes = MutableLiveData<Resource<List<Note>>>()
    val jobNotesLiveData: LiveData<Resource<List<Note>>>
        get() = _jobNotes

    private val _deleteState = MutableLiveData<Resource<Boolean>>()
    val deleteStateLiveData: LiveData<Resource<Boolean>>
        get() = _deleteState

    private val _pendingNotes = MutableLiveData<List<Note>>()
    val pendingNotesLiveData: LiveData<List<Note>>
        get() = _pendingNotes

    private val _privacyState = MutableLiveData<Resource<Boolean>>()
    val privacyStateLiveData: LiveData<Resource<Boolean>>
        get() = _privacyState

    /**
     * Has no replay and no buffer, so values emitted while nothing collects are dropped, and emit
     * suspends until current collectors take the value.
     */
    private val _uploadStateFlow = MutableSharedFlow<Boolean>()
    /**
     * Typed as MutableSharedFlow, so code outside this class can also emit into it.
     */
    val uploadSuccessFlowState: MutableSharedFlow<Boolean>
        get() = _uploadStateFlow

    private val _uploadState = MutableLiveData<Resource<Boolean>>()
    val uploadStateLiveData: LiveData<Resource<Boolean>>
        get() = _uploadState

    fun deleteNote(jobUid: String, noteUid: String) {
        viewModelScope.launch {
            try {
                _deleteState.value = Resource.loading(null)
                withContext(Dispatchers.IO) {
                    // Success depends only on no exception being thrown, since the returned data
                    // is discarded. A null response fails the `!!`, and the resulting exception is
                    // reported as a generic error.
                    jobRepository.deleteJobNote(jobUid, noteUid)!!.data
                }
                _deleteState.value = Resource.success(true)
            } catch (e: Exception) {
                Timber.e(e)
                if (commonUtils.isNoConnectivityError(e)) {
                    _deleteState.value = Resource.offlineError()
                } else {
                    _deleteState.value = Resource.error(null, null)
                }
            }
        }
    }

    /**
     * showLoading is only forwarded to the upload flow after a successful load and is not emitted
     * on failure.
     */
    fun getJobNotes(jobUuid: String, showLoading: Boolean = false) {
        viewModelScope.launch {
            try {
                _jobNotes.value = Resource.loading(null)
                val response = withContext(Dispatchers.IO) {
                    // Hide private notes created by other users
                    jobRepository.getJobNotes(jobUuid).blockingGet().data
                        .filterNot { it.isPrivate == true && it.createdBy.userUid != preferencesHelper.getLoggedInUserId() }
                }
                _jobNotes.value = Resource.success(response)
                // Runs after the LiveData update, so observers of the flow can rely on the new
                // list already being set.
                _uploadStateFlow.emit(showLoading)
            } catch (e: Exception) {
                Timber.e(e)
                if (commonUtils.isNoConnectivityError(e)) {
                    _jobNotes.value = Resource.offlineError()
                } else {
                    _jobNotes.value = Resource.error(null, null)
                }
            }
        }
    }

    fun observePendingUploadRequests(jobUid: String) {
        viewModelScope.launch {
            // Collection runs on IO, which is why postValue is used instead of setting value. Each
            // emission remaps the whole list and rebuilds the company config for every entity.
            withContext(Dispatchers.IO) {
                uploadQueue.getUnsuccessfulRequests("NEW_JOB_NOTE_UPLOAD_TASK", jobUid)
                    .collect { requestEntityList ->
                        _pendingNotes.postValue(requestEntityList.map { entity ->
                            NoteMapper.toNote(
                                entity,
                                CompanyConfigMapper.buildCompanyConfig(preferencesHelper)
                            )
                        })
                    }
            }
        }
    }

    fun observeSuccessUploadRequests(jobUid: String) {
        viewModelScope.launch {
            // consumeAsFlow takes events from the channel, and the channel is cancelled when this
            // collection ends or is cancelled.
            uploadQueue.getEvents().consumeAsFlow()
                .filter { event ->
                    when (event) {
                        is QueueEvent.Enqueued -> event.request.title == jobUid
                        else -> false
                    }
                }.collect {
                    // Uses the default showLoading, so a queue-triggered reload emits false on the
                    // upload flow.
                    getJobNotes(jobUid)
                }
        }
    }

    fun updateNotePrivacy(jobUid: String, noteUid: String, isPrivate: Boolean) {
        viewModelScope.launch {
            try {
                _privacyState.value = Resource.loading(null)
                withContext(Dispatchers.IO) {
                    // Follows the same pattern as deleteNote: the data is discarded, and a null
                    // response ends up as a generic error.
                    jobRepository.updateJobNote(jobUid, noteUid, isPrivate)!!.data
                }
                _privacyState.value = Resource.success(true)
            } catch (e: Exception) {
                Timber.e(e)
                if (commonUtils.isNoConnectivityError(e)) {
                    _privacyState.value = Resource.offlineError()
                } else {
                    _privacyState.value = Resource.error(null, null)
                }
            }
        }
    }

    fun uploadNow(jobUid: String, requestId: Int) {
        viewModelScope.launch {
            try {
                _uploadState.value = Resource.loading(null)
                val req = uploadQueue.getRequestWithAttachments(requestId)
                // If an extra is missing, the content becomes an empty string, the type defaults
                // to Text and both flags default to false.
                val noteContent = req.requestEntity.extras.getString("NOTE_CONTENT")
                val noteType = req.requestEntity.extras.getString("NOTE_TYPE") ?: AttachmentType.Text.type
                val isPrivate = req.requestEntity.extras.getBoolean("IS_PRIVATE", false)
                val notifyOthers = req.requestEntity.extras.getBoolean("NOTIFY_OTHERS", false)
                val attachmentRequestList: MutableList<NoteAttachmentRequest> = mutableListOf()
                // Attachments keep the order of req.files. For example, with one SUCCESS file and
                // one pending file, only the pending file is uploaded, yet both become
                // attachments.
                req.files.forEach { uploadQueueFileEntity ->
                    if (uploadQueueFileEntity.status != UploadStatus.SUCCESS) {
                        // A file not yet uploaded is sent now, and the attachment takes the path
                        // and size returned by the server.
                        val uploadData = miscRepository.uploadFileFromPathAsync(
                            uploadQueueFileEntity.filePath,
                            uploadQueueFileEntity.uploadAttachmentType.type
                        )!!.data
                        val attachmentRequest = NoteAttachmentRequest(
                            uploadQueueFileEntity.fileName,
                            uploadData.path,
                            uploadQueueFileEntity.attachmentType.type, uploadData.size
                        )
                        attachmentRequestList.add(attachmentRequest)
                    } else {
                        // An already uploaded file reuses its stored url, which must be non-null,
                        // and takes its size from the local file.
                        val attachmentRequest = NoteAttachmentRequest(
                            uploadQueueFileEntity.fileName,
                            uploadQueueFileEntity.url!!,
                            uploadQueueFileEntity.attachmentType.type,
                            FileUtils.getFileSizeKilobytes(uploadQueueFileEntity.filePath)
                        )
                        attachmentRequestList.add(attachmentRequest)
                    }
                }

                val noteRequest = NoteRequest(
                    noteContent ?: "",
                    noteType,
                    isPrivate,
                    attachmentRequestList
                )
                // The note is added before the queue entry is deleted. If adding fails, the entry
                // stays in the queue and the catch reports the error.
                jobRepository.addJobNote(jobUid, noteRequest, notifyOthers)
                uploadQueue.deleteRequest(requestId) // remove successfully uploaded task from upload queue
                // Succeeds with null rather than true, unlike the delete and privacy states.
                _uploadState.value = Resource.success(null)
            } catch (e: Exception) {
                Timber.e(e, "Handling in Create New Note Task")
                // Only a NoConnectivityException counts as offline here, whereas the other methods
                // ask commonUtils to classify the error.
                if (e is NoConnectivityException) {
                    _uploadState.value = Resource.offlineError()
                } else {
                    _uploadState.value = Resource.error(null, null)
                }
            }
        }
    }
}
