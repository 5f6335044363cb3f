/*
 * Drives an invoice search list. Keywords pushed through submitQuery pass a debounced Rx chain
 * that searches page 1, while loadPage fetches any page directly. Both paths turn each ApiResponse
 * into a Resource on results, tagged with a page code that searches always set to 1, and both
 * overwrite currentPage. The chain is built in init, and resetSearch rebuilds it on a fresh
 * subject.
 */
package zuper.features.invoice.invoicepicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import timber.log.Timber
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.invoice.Invoice
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.invoice.InvoiceFilter
import zuper.libraries.data.remote.invoice.InvoiceSort
import zuper.libraries.data.estimates.EstimateInvoiceDataSource
import zuper.libraries.data.resource2.Resource

class InvoicePickerViewModel(val repository: EstimateInvoiceDataSource) : BaseViewModel() {

    /**
     * This is a var because resetSearch replaces it, so a keyword reaches whichever subject is
     * current when submitQuery runs.
     */
    private var searchSubject = PublishSubject.create<String>()
    /**
     * Every write uses postValue, so values posted from the io scheduler in doOnError still reach
     * observers on the main thread.
     */
    private val results = MutableLiveData<Resource<List<Invoice>>>()
    /**
     * After every successful response from either path, this is overwritten with that response's
     * totalPages.
     */
    var currentPage = 1
    /**
     * Both fetch paths send this shared filter, and submitQuery reads its keyword, so callers set
     * the keyword before submitting.
     */
    var requestFilter = InvoiceFilter()
    var selectedCustomer: Invoice? = null

    init {
        observeSearch()
    }

    fun getResults(): LiveData<Resource<List<Invoice>>> {
        return results
    }

    /**
     * Debounce keeps only a query followed by 500 ms of quiet, so typing "ab" quickly yields one
     * search, not two. Empty queries and a repeat of the previous query are dropped. switchMap
     * drops the running search when a new one arrives. The emitted string itself is not sent,
     * because the search reads requestFilter.
     */
    private fun observeSearch() {
        searchSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .filter(NonBlankQueryFilter)
                .distinctUntilChanged()
                .switchMap {
                    results.postValue(Resource.loadingWithCode(null, 1))
                    // Errors from the inner request are reported here and then swallowed by
                    // onErrorResumeNext. The outer chain therefore never ends on a failed request,
                    // and later queries still search. An InterruptedIOException is neither logged
                    // nor posted.
                    repository
                            .searchInvoices(
                                    page = 1,
                                    limit = 10,
                                    filter = requestFilter,
                                    sort = InvoiceSort()
                            )
                            .doOnError { e ->
                                if (e is NoConnectivityException) {
                                    results.postValue(Resource.offlineErrorWithCode(1))
                                } else if (e !is InterruptedIOException) {
                                    Timber.d(e)
                                    results.postValue(Resource.errorWithCode(e.message, null, 1))
                                }
                            }
                            .onErrorResumeNext(Observable.empty())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<List<Invoice>>> {

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    // This is reached only by errors outside the inner search. After it the chain
                    // is finished until resetSearch builds a new one.
                    override fun onError(e: Throwable) {
                        if (e is InterruptedIOException) {
                            //Do nothing
                        } else if (e is NoConnectivityException) {
                            results.postValue(Resource.offlineErrorWithCode(1))
                        } else {
                            Timber.d(e)
                            results.postValue(Resource.errorWithCode(e.message, null, 1))
                        }
                    }

                    override fun onComplete() {

                    }

                    // A response with isSuccess false or null data posts an error with no message,
                    // and an empty list posts empty rather than success.
                    override fun onNext(estimateResponse: ApiResponse<List<Invoice>>) {
                        val data = estimateResponse.data
                        if (estimateResponse.isSuccess && data != null) {
                            currentPage = estimateResponse.totalPages
                            if (data.isEmpty()) {
                                results.postValue(Resource.emptyWithCode(null, 1))
                            } else {
                                results.postValue(Resource.successWithCode(data, 1))
                            }
                        } else {
                            results.postValue(Resource.errorWithCode(null, null, 1))
                        }
                    }

                })
    }

    /**
     * singleOrError fails if searchInvoices emits zero items or more than one, and the failure
     * lands in onError. Each Resource carries page as its code: loadPage(3) posts loading in
     * onSubscribe, then success, empty or error with code 3.
     */
    fun loadPage(page: Int) {
        repository
                .searchInvoices(
                        page = page,
                        limit = 10,
                        filter = requestFilter,
                        sort = InvoiceSort()
                )
                .singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object : SingleObserver<ApiResponse<List<Invoice>>> {
                            override fun onSubscribe(d: Disposable) {
                                disposables.add(d)
                                results.postValue(Resource.loadingWithCode(null, page))
                            }

                            override fun onSuccess(customers: ApiResponse<List<Invoice>>) {
                                val data = customers.data
                                if (customers.isSuccess && data != null) {
                                    currentPage = customers.totalPages
                                    if (data.isEmpty()) {
                                        results.postValue(Resource.emptyWithCode(null, page))
                                    } else {
                                        results.postValue(Resource.successWithCode(data, page))
                                    }
                                } else {
                                    results.postValue(Resource.errorWithCode(null, null, page))
                                }
                            }

                            // Unlike the search chain, this handler does not filter out
                            // InterruptedIOException, so that exception also posts an error.
                            override fun onError(e: Throwable) {

                                if (e is NoConnectivityException) {
                                    results.postValue(Resource.offlineErrorWithCode(page))
                                } else {
                                    results.postValue(Resource.errorWithCode(e.message, null, page))
                                }
                            }
                        }
                )
    }

    /**
     * The new chain's distinctUntilChanged starts with no previous value, so resubmitting the same
     * keyword searches again.
     */
    fun resetSearch() {
        searchSubject = PublishSubject.create<String>()
        observeSearch()
    }

    /**
     * Nothing happens when keyword is null. An empty keyword is emitted but stopped by
     * NonBlankQueryFilter.
     */
    fun submitQuery() {
        requestFilter.keyword?.let { searchSubject.onNext(it) }

    }
}
