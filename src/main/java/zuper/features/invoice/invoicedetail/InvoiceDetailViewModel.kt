/*
 * Drives an invoice detail screen. Each public call starts one repository request, and its result
 * reaches the UI as Resource states (loading, then success, empty, offline error or error) posted
 * to a private mutable LiveData exposed read-only. Every subscription's disposable goes into the
 * shared disposables. Values are set after observeOn switches to the main thread, as
 * LiveData.setValue requires. invoiceId must be assigned before any call that reads it. Loading
 * the invoice feeds two streams, the invoice with its grouped custom fields and its notes, while
 * adding a note re-fetches the invoice to refresh only the notes stream.
 */
package zuper.features.invoice.invoicedetail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.FileUtils
import zuper.libraries.core.util.subscribeUiSingle
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.estimate.EstimateInvoiceNote
import zuper.libraries.data.estimates.EstimateInvoiceDataSource
import zuper.libraries.data.invoice.InvoiceDetail
import zuper.libraries.data.invoice.InvoicePaymentMode
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.estimate.EstimateInvoiceNoteRequest
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data_room.util.AppDateTimeUtils
import zuper.libraries.utils.StorageUtils

class InvoiceDetailViewModel(
    val context: Context,
    private val repository: EstimateInvoiceDataSource
) : BaseViewModel() {
    /**
     * Read by every request except loadLineItems; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var invoiceId: String
    /**
     * Nothing in this class reads or writes this after initialization.
     */
    var selectedIndex: Int = 0
    private val _invoiceDetailResult = MutableLiveData<Resource<InvoiceData>>()
    val invoiceDetailResult: LiveData<Resource<InvoiceData>> = _invoiceDetailResult
    private val _statusResult = MutableLiveData<Resource<String>>()
    val statusResult: LiveData<Resource<String>> = _statusResult
    private val _statusUpdated = MutableLiveData<Boolean>()
    val statusUpdated: LiveData<Boolean> = _statusUpdated
    private val _lineItemsResult = MutableLiveData<Resource<List<InvoicePaymentMode>>>()
    val lineItemsResult: LiveData<Resource<List<InvoicePaymentMode>>> = _lineItemsResult

    private val _groupedItemsResult = MutableLiveData<Resource<List<EstimateInvoiceNote>>>()
    val groupedItemsResult: LiveData<Resource<List<EstimateInvoiceNote>>> = _groupedItemsResult
    private val _addNoteResult = MutableLiveData<Resource<String>>()
    val addNoteResult: LiveData<Resource<String>> = _addNoteResult
    private val _pdfResult = MutableLiveData<Resource<String>>()
    val pdfResult: LiveData<Resource<String>> = _pdfResult

    val documentName: MutableLiveData<String> = MutableLiveData<String>()


    /**
     * Publishes the invoice with its field groups and, separately, its notes. Both streams move
     * through loading and then the same kind of outcome together.
     */
    fun loadInvoiceDetail() {
        // singleOrError turns the source into a Single that fails if the source completes empty or
        // emits more than one item, so those cases land in onError as a generic error.
        repository.getInvoice(invoiceId)
            .map(InvoiceGroupMapper)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Pair<InvoiceDetail, Map<String, List<FieldOption>>>> {
                override fun onSuccess(data: Pair<InvoiceDetail, Map<String, List<FieldOption>>>) {
                    val invoiceDetail = data.first
                    val groups = data.second
                    _invoiceDetailResult.value = Resource.success(InvoiceData(invoiceDetail, groups))
                    // Null and empty notes both become empty, so the notes stream only gets
                    // success with at least one note.
                    if (invoiceDetail.notes.isNullOrEmpty()) {
                        _groupedItemsResult.value = Resource.empty(null)
                    } else {
                        _groupedItemsResult.value = Resource.success(invoiceDetail.notes)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    _invoiceDetailResult.value = Resource.loading(null)
                    _groupedItemsResult.value = Resource.loading(null)
                    disposables.add(d)
                }

                override fun onError(e: Throwable) {
                    timber.log.Timber.e(e)
                    // NoConnectivityException maps to offlineError; every other failure, including
                    // one thrown by the mapper, becomes error with no data or message.
                    if (e is NoConnectivityException) {
                        _invoiceDetailResult.value = Resource.offlineError()
                        _groupedItemsResult.value = Resource.offlineError()
                    } else {
                        _invoiceDetailResult.value = Resource.error(null, null)
                        _groupedItemsResult.value = Resource.error(null, null)
                    }
                }
            })
    }


    /**
     * Updates only the notes stream; invoiceDetailResult keeps its previous value and no field
     * regrouping happens.
     */
    private fun fetchInvoiceDetail() {
        repository.getInvoice(invoiceId)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<InvoiceDetail>> {
                override fun onSuccess(invoiceResponse: ApiResponse<InvoiceDetail>) {
                    val invoiceDetail = invoiceResponse.data
                    // Only a missing response body yields empty here; a body whose notes are null
                    // or empty is posted as success.
                    if (invoiceDetail != null) {
                        _groupedItemsResult.value = Resource.success(invoiceDetail.notes)
                    } else {
                        _groupedItemsResult.value = Resource.empty(null)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    _groupedItemsResult.value = Resource.loading(null)
                    disposables.add(d)
                }

                override fun onError(e: Throwable) {
                    timber.log.Timber.e(e)
                    if (e is NoConnectivityException) {
                        _groupedItemsResult.value = Resource.offlineError()
                    } else {
                        _groupedItemsResult.value = Resource.error(null, null)
                    }
                }
            })
    }


    /**
     * Splits the response into the invoice plus its displayable custom fields keyed by group name.
     * It runs in the Rx chain before the switch to the main thread.
     */
    private object InvoiceGroupMapper : Function<ApiResponse<InvoiceDetail>, Pair<InvoiceDetail, Map<String, List<FieldOption>>>> {
        override fun apply(response: ApiResponse<InvoiceDetail>): Pair<InvoiceDetail, Map<String, List<FieldOption>>> {
            val allCustomFields = response.data.customFields
            // A field is kept when hideToFe is not true (null counts as visible) and it has a
            // non-blank label or value. Example: {hideToFe=null, label="Tax", value=null} is kept,
            // while {hideToFe=true, label="Tax"} and {hideToFe=false, label=" ", value=null} are
            // dropped.
            val validFields = allCustomFields.filter { field ->
                !(field.hideToFe == true) && (!field.label.isNullOrBlank() || !field.value.isNullOrBlank())
            }
            // Fields without a group name share the "" key. groupBy keeps keys in first-seen order
            // and fields in their original order within each group. Example: A(group "Site"), B(no
            // group), C(group "Site") gives {"Site": [A, C], "": [B]}.
            val groups = validFields.groupBy { field -> field.groupName ?: "" }
            return response.data to groups
        }
    }

    /**
     * Fetches payment modes into lineItemsResult. An empty list is posted as empty rather than
     * success.
     */
    fun loadLineItems() {
        repository.getPaymentModes()
            .subscribeUiSingle(disposables, {
                _lineItemsResult.value = Resource.loading(null)
            }, {
                if (it.data.isEmpty()){
                    _lineItemsResult.value = Resource.empty(null)
                }else{
                    _lineItemsResult.value = Resource.success(it.data)
                }
            }, {
                if (it is NoConnectivityException) {
                    _lineItemsResult.value = Resource.offlineError()
                } else {
                    _lineItemsResult.value = Resource.error(null, null)
                }
            })
    }

    /**
     * The optional arguments default to null and are passed to the repository unchanged.
     */
    fun updateStatus(
        status: String,
        paymentModeUid: String? = null,
        amount: Double? = null,
        remarks: String? = null
    ) {
        repository.updateInvoiceStatus(
            invoiceId,
            status,
            paymentModeUid,
            amount,
            remarks
        )
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<Any>> {
                // Success echoes the requested status rather than anything from the response body.
                // statusUpdated is set to true on each success and is never reset to false in this
                // class.
                override fun onSuccess(response: ApiResponse<Any>) {
                    _statusResult.value = Resource.success(status)
                    _statusUpdated.value = true
                }

                override fun onSubscribe(d: Disposable) {
                    _statusResult.value = Resource.loading(null)
                    disposables.add(d)
                }

                override fun onError(e: Throwable) {
                    timber.log.Timber.e(e)
                    if (e is NoConnectivityException) {
                        _statusResult.value = Resource.offlineError()
                    } else {
                        _statusResult.value = Resource.error(null, null)
                    }
                }

            })
    }

    /**
     * Sends a public note stamped with the current UTC time. After success, fetchInvoiceDetail
     * refreshes the note list, so the notes stream goes back to loading after this success is
     * posted.
     */
    fun addNote(note: String) {
        repository.addInvoiceNote(
            invoiceId, EstimateInvoiceNoteRequest(
                content = note,
                isPrivate = false,
                createdAt = AppDateTimeUtils.getCurrentUtcTime()
            )
        ).subscribeUiSingle(disposables, {
            _addNoteResult.value = Resource.loading(null)
        }, {
            _addNoteResult.value = Resource.success(null)
            fetchInvoiceDetail()
        }, {
            if (it is NoConnectivityException) {
                _addNoteResult.value = Resource.offlineError()
            } else {
                _addNoteResult.value = Resource.error(null, null)
            }
        })
    }

    /**
     * Publishes the absolute path of the downloaded invoice PDF.
     */
    fun downloadPdf() {
        repository.getInvoicePdf(invoiceId).singleOrError().flatMap { response ->
            val file = StorageUtils.getFileInStorageDir(context, "/Example App/Media/Example App Documents", "/${invoiceId}.pdf")
            FileUtils.writeResponseBody(response, file)
            Single.just(file.absolutePath)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<String> {
            override fun onSuccess(t: String) {
                _pdfResult.value = Resource.success(t)
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
                _pdfResult.value = Resource.loading(null)
            }

            override fun onError(e: Throwable) {
                timber.log.Timber.e(e)
                if (e is NoConnectivityException) {
                    _pdfResult.value = Resource.offlineError()
                } else {
                    _pdfResult.value = Resource.error(null, null)
                }
            }
        })
    }


}
