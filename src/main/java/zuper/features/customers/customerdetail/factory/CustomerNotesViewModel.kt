/*
 * Loads a customer's notes, deletes notes, changes note privacy and re-sends queued note uploads,
 * and reports each outcome as a Resource through its own LiveData. Each network action runs in
 * viewModelScope and sets a loading state first. It then does the repository call on the IO
 * dispatcher and ends in success, an offline error when the failure is a connectivity one, or a
 * generic error. Two upload-queue collectors keep the screen in sync: one publishes unsent queued
 * notes, and the other reloads the notes when a request for this customer is enqueued.
 */
package zuper.features.customers.customerdetail.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import timber.log.Timber
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.companyprefs.CompanyConfigMapper
import zuper.libraries.data.customers.CustomerDataSource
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

class CustomerNotesViewModel constructor(
    private val customerRepository: CustomerDataSource,
    private val preferencesHelper: AppPreferences,
    private val commonUtils: AppUtils,
    private val miscRepository: MiscRepository,
    private val uploadQueue: UploadQueue

) : BaseViewModel() {
    /**
     * Each action's status holder starts at loading and finishes in exactly one of success,
     * offlineError or error(null, null).
     */
    private val notesData = MutableLiveData<Resource<List<Note>>>()
    private val privacyStatus = MediatorLiveData<Resource<Boolean>>()
    private val deleteStatus = MediatorLiveData<Resource<Boolean>>()
    private val uploadStatus = MutableLiveData<Resource<Boolean>>()


    /**
     * Notes built from upload-queue requests that have not succeeded yet; each queue emission
     * replaces the whole list.
     */
    private val noteList = MutableLiveData<List<Note>>()


    /**
     * The value returned by deleteCustomerNote is ignored, so success only means the call did not
     * throw.
     */
    fun deleteNote(jobUid: String, noteUid: String) {
        viewModelScope.launch {
            try {
                deleteStatus.value = Resource.loading(null)
                withContext(Dispatchers.IO) {
                    customerRepository.deleteCustomerNote(jobUid, noteUid).data
                }
                deleteStatus.value = Resource.success(true)
            } catch (e: Exception) {
                Timber.e(e)
                if (commonUtils.isNoConnectivityError(e)) {
                    deleteStatus.value = Resource.offlineError()
                } else {
                    deleteStatus.value = Resource.error(null, null)
                }
            }

        }
    }

    fun observeNotes(): LiveData<Resource<List<Note>>> {
        return notesData
    }

    /**
     * Notes become visible when they are not private, or are private and were created by the
     * logged-in user.
     */
    fun getCustomerNotes(customerUid: String) {
        viewModelScope.launch {
            var notes: List<Note>
            try {
                notesData.value = Resource.loading(null)
                notes = withContext(Dispatchers.IO) {
                    // blockingFirst waits on the IO thread for the first emission of the
                    // repository stream only. Because && binds tighter than ||, a note with
                    // isPrivate true whose creator differs from loggedInUserId is dropped, while
                    // one with isPrivate null is kept. An empty result is still reported as
                    // success.
                    customerRepository.getCustomerNotes(customerUid).blockingFirst()
                        .data.filter { note ->
                            note.isPrivate == null ||
                                    note.isPrivate == false ||
                                    note.isPrivate == true && note.createdBy.userUid ==
                                    preferencesHelper.loggedInUserId
                        }
                }
                notesData.value = Resource.success(notes)
            } catch (e: Exception) {
                Timber.e(e)
                if (commonUtils.isNoConnectivityError(e)) {
                    notesData.value = Resource.offlineError()
                } else {
                    notesData.value = Resource.error(null, null)
                }
            }
        }
    }

    fun observeDeleteStatus(): LiveData<Resource<Boolean>> {
        return deleteStatus
    }


    fun observeNoteList(): LiveData<List<Note>> {
        return noteList
    }


    fun observePrivacyStatus(): LiveData<Resource<Boolean>> {
        return privacyStatus
    }

    fun observeUploadStatus(): LiveData<Resource<Boolean>> {
        return uploadStatus
    }

    /**
     * Collects for as long as viewModelScope is alive, so each call adds another collector. Queued
     * requests are matched by the task name and the customer uid.
     */
    fun observePendingUploadRequests(customerUid: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                uploadQueue.getUnsuccessfulRequests(
                    "NEW_CUSTOMER_NOTE_UPLOAD_TASK",
                    customerUid,
                ).collect { requests ->
                    val noteList = requests.map { request ->
                        NoteMapper.toNote(request,companyConfig = CompanyConfigMapper.buildCompanyConfig(preferencesHelper))
                    }
                    // Collected off the main thread, so the list is posted
                    this@CustomerNotesViewModel.noteList.postValue(noteList)
                }
            }
        }
    }

    /**
     * consumeAsFlow cancels the channel from getEvents when this collection ends, so that channel
     * can be collected only once. Only Enqueued events whose extras carry this customer's uid
     * trigger a full reload through getCustomerNotes.
     */
    fun observeSuccessUploadRequests(customerUid: String) {
        viewModelScope.launch() {
            uploadQueue.getEvents().consumeAsFlow().filter {
                it is QueueEvent.Enqueued && it.request.extras.getString("CUSTOMER_UID") == customerUid
            }.collect {
                getCustomerNotes(customerUid)
            }
        }
    }

    /**
     * Uses the same status pattern as deleteNote, but reports through privacyStatus; the
     * repository result is ignored.
     */
    fun updateNotePrivacy(jobUid: String, noteUid: String, isPrivate: Boolean) {
        viewModelScope.launch {
            try {
                privacyStatus.value = Resource.loading(null)
                withContext(Dispatchers.IO) {
                    customerRepository.updateCustomerNote(jobUid, noteUid, isPrivate).data
                }
                privacyStatus.value = Resource.success(true)
            } catch (e: Exception) {
                Timber.e(e)
                if (commonUtils.isNoConnectivityError(e)) {
                    privacyStatus.value = Resource.offlineError()
                } else {
                    privacyStatus.value = Resource.error(null, null)
                }
            }

        }
    }

    /**
     * Rebuilds a NoteRequest from the stored request's extras and files, posts it, and then
     * removes the request from the queue.
     */
    fun uploadNow(customerUid: String, requestId: Int) {
        viewModelScope.launch {
            try {
                uploadStatus.value = Resource.loading(null)
                val requestWithAttachments = uploadQueue.getRequestWithAttachments(requestId)
                val bundle = requestWithAttachments.requestEntity.extras
                val noteContent = bundle.getString("NOTE_CONTENT")
                // When extras are missing, the note type defaults to Text, the private and notify
                // flags default to false, and the content later defaults to "".
                val noteType = bundle.getString("NOTE_TYPE")?:AttachmentType.Text.type
                val isPrivate = bundle.getBoolean("IS_PRIVATE",false)
                val notifyOthers = bundle.getBoolean("NOTIFY_OTHERS",false)
                // Files are handled one after another. Any file that is not SUCCESS is uploaded
                // now and uses the returned path and size. Files already uploaded reuse their
                // stored url, and their size is taken from the local file in kilobytes. One failed
                // upload aborts the whole request.
                val attachments = requestWithAttachments.files.map { file ->
                    if (file.status != UploadStatus.SUCCESS) {
                        val uploadData = miscRepository.uploadFileFromPathAsync(
                            file.filePath,
                            file.uploadAttachmentType.type,
                        )!!.data
                        NoteAttachmentRequest(
                            attachmentName = file.fileName,
                            attachment = uploadData.path,
                            attachmentType = file.attachmentType.type,
                            attachmentSize = uploadData.size
                        )
                    } else {
                        NoteAttachmentRequest(
                            attachmentName = file.fileName,
                            attachment = file.url!!,
                            attachmentType = file.attachmentType.type,
                            attachmentSize = FileUtils.getFileSizeKilobytes(file.filePath)
                        )
                    }
                }
                val noteRequest = NoteRequest(
                    note = noteContent ?:"",
                    noteType = noteType,
                    isPrivate = isPrivate,
                    attachments = attachments
                )

                // The request is deleted only after addCustomerNote returns, so a failure at any
                // earlier step leaves it in the queue.
                customerRepository.addCustomerNote(customerUid, noteRequest,notifyOthers)
                uploadQueue.deleteRequest(requestId)
                uploadStatus.value = Resource.success(null)
            } catch (e: Exception) {
                timber.log.Timber.e(e, "Handling in Create New Note Task")
                // Unlike the other actions, the offline case here is detected by checking the
                // exception type directly rather than through commonUtils.
                if (e is NoConnectivityException) {
                    uploadStatus.value = Resource.offlineError()
                } else {
                    uploadStatus.value = Resource.error(null, null)
                }
            }

        }
    }

}
