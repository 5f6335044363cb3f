/*
 * Loads one estimate through EstimateInvoiceDataSource and reports each operation as Resource
 * values in its own LiveData: the estimate with grouped custom fields, its notes, a new note, a
 * status change and a downloaded PDF. Each request takes the single item of the repository stream,
 * runs on the io scheduler and delivers on the main thread, so LiveData values are set there
 * directly. Each subscription is added to disposables when it starts. Its observer posts loading
 * on subscribe, then success, empty, an offline error for NoConnectivityException, or a generic
 * error. estimateId must be assigned before any request method is called.
 */
package zuper.features.estimate.estimatedetail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.FileUtils
import zuper.libraries.core.util.subscribeUiSingle
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.estimate.EstimateDetail
import zuper.libraries.data.estimate.EstimateInvoiceNote
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.estimate.EstimateInvoiceNoteRequest
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.estimates.EstimateInvoiceDataSource
import zuper.libraries.data_room.util.AppDateTimeUtils
import zuper.libraries.utils.StorageUtils

class EstimateDetailViewModel(
    val context: Context,
    private val repository: EstimateInvoiceDataSource,
    preferencesHelper: AppPreferences
) : BaseViewModel() {

    /**
     * Every request reads this when it is called, so calling one before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var estimateId: String

    private val estimateData = MutableLiveData<Resource<EstimateData>>()
    private val statusState = MutableLiveData<Resource<String>>()
    private val statusUpdated = MutableLiveData<Boolean>()
    private val items = MutableLiveData<Resource<List<EstimateInvoiceNote>>>()
    private val noteState = MutableLiveData<Resource<String>>()
    private val pdfState = MutableLiveData<Resource<String>>()
    private val messageState = MutableLiveData<String>()

    /**
     * Unlike the getters below, this returns the mutable holder, so callers can also set messages
     * into it.
     */
    fun getMessageState(): MutableLiveData<String> {
        return messageState
    }

    var count = 0
    /**
     * Refetches the whole estimate but publishes only its notes into items. A response with null
     * data becomes empty, while the notes are sent as success whatever their size.
     */
    fun loadNotes() {
        repository.getEstimate(estimateId).singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<EstimateDetail>> {
                override fun onSuccess(response: ApiResponse<EstimateDetail>) {
                    response.data?.let {
                        items.value = Resource.success(it.notes)
                    } ?: kotlin.run {
                        items.value = Resource.empty(null)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    items.value = Resource.loading(null)
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                    items.value = if (e is NoConnectivityException) {
                        Resource.offlineError()
                    } else {
                        Resource.error(null, null)
                    }
                }
            })
    }

    fun addNote(note: String) {
        subscribeUiSingle(
            repository.addEstimateNote(
                estimateId,
                EstimateInvoiceNoteRequest(note, false, createdAt = AppDateTimeUtils.getCurrentUtcTime())
            ),
            disposables,
            { noteState.value = Resource.loading(null) },
            {
                noteState.value = Resource.success(null)
                // After the note is saved, the notes are refetched so that items includes it. The
                // noteState success carries no text.
                loadNotes()
            },
            {
                noteState.value = if (it is NoConnectivityException) {
                    Resource.offlineError()
                } else {
                    Resource.error(null, null)
                }
            })
    }

    /**
     * Writes the PDF body to a file named after estimateId and publishes that file's absolute
     * path. A second download of the same estimate targets the same path.
     */
    fun downloadPdf() {
        repository.getEstimatePdf(estimateId).singleOrError()
            .flatMap {
                val file = StorageUtils.getFileInStorageDir(context,
                    "/Sample App/Media/Sample App Documents",
                    "/${estimateId}.pdf")

                // This runs inside flatMap on the io scheduler, so if the write throws, RxJava
                // routes the exception to onError, which reports it as a generic error.
                FileUtils.writeResponseBody(it, file)

                Single.just(file.absolutePath)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<String> {
                override fun onSuccess(t: String) {
                    pdfState.value = Resource.success(t)
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    pdfState.value = Resource.loading(null)
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                    pdfState.value = if (e is NoConnectivityException) {
                        Resource.offlineError()
                    } else {
                        Resource.error(null, null)
                    }
                }
            })
    }

    /**
     * One request feeds two holders: estimateData gets the estimate with its field groups, and
     * items gets its notes, so both change together.
     */
    fun loadEstimateDetail() {
        repository.getEstimate(estimateId).singleOrError()
            .map {
                // A field is dropped when hideToFe is true, or when both label and value are null
                // or blank. The rest are grouped by groupName, and a null groupName goes under the
                // key "". Example: label "Tax" with a blank value is kept, while a null label with
                // an empty value is dropped.
                it.data.customFields.filter { fields ->
                    // Keep fields that are not hidden and have a label or a value
                    !(fields.hideToFe == true || (fields.label.isNullOrBlank()) && fields.value.isNullOrBlank())
                }.groupBy { fields ->
                    fields.groupName.orEmpty()
                }.let { groups ->
                    Pair(it.data, groups)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Pair<EstimateDetail, Map<String, List<FieldOption>>>> {
                override fun onSuccess(data: Pair<EstimateDetail, Map<String, List<FieldOption>>>) {
                    data.first.let {
                        estimateData.value = Resource.success(EstimateData(data.first, data.second))

                        // Unlike loadNotes, a null or empty notes list is reported as empty here.
                        if (it.notes.isNullOrEmpty()) {
                            items.value = Resource.empty(null)
                        } else {
                            items.value = Resource.success(it.notes)
                        }
                    }
                }

                // Both holders stay at loading until this one request ends.
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    estimateData.value = Resource.loading(null)
                    items.value = Resource.loading(null)
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                    // An error fails both holders the same way, so the notes never outlive a
                    // failed reload as success.
                    if (e is NoConnectivityException) {
                        estimateData.value = Resource.offlineError()
                        items.value = Resource.offlineError()
                    } else {
                        estimateData.value = Resource.error(null, null)
                        items.value = Resource.error(null, null)
                    }
                }
            })
    }

    /**
     * On success, statusState carries the requested status back and statusUpdated becomes true.
     * Nothing shown resets that flag, so an observer attaching later still receives true.
     */
    fun updateStatus(status: String, remarks: String?) {
        repository.updateEstimateStatus(estimateId, status, remarks).singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<Any>> {
                override fun onSuccess(response: ApiResponse<Any>) {
                    statusState.value = Resource.success(status)
                    statusUpdated.value = true
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    statusState.value = Resource.loading(null)
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                    statusState.value = if (e is NoConnectivityException) {
                        Resource.offlineError()
                    } else {
                        Resource.error(null, null)
                    }
                }
            })
    }

    /**
     * These read-only views of the holders keep observers from setting values.
     */
    fun getEstimateData(): LiveData<Resource<EstimateData>> = estimateData
    fun getStatusState(): LiveData<Resource<String>> = statusState
    fun getStatusUpdated(): LiveData<Boolean> = statusUpdated
    fun getItems(): LiveData<Resource<List<EstimateInvoiceNote>>> = items
    fun getNoteState(): LiveData<Resource<String>> = noteState
    fun getPdfState(): LiveData<Resource<String>> = pdfState
}
