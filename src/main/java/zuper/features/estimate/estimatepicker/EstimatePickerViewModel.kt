/*
 * Loads pages of estimates from EstimateInvoiceDataSource using the stored EstimateFilter, and
 * publishes each outcome as a Resource through the results LiveData. Typed keywords pass through a
 * PublishSubject that is debounced, cleared of empty and repeated queries, and switched to a
 * page-1 search, so a newer query drops an older search still in flight. loadPage fetches any page
 * directly. Both paths tag every state with its page number as the code and store the server's
 * totalPages. Callers should set the filter with setRequest first, because both paths read
 * whatever filter is held when their request is built.
 */
package zuper.features.estimate.estimatepicker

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
import zuper.libraries.data.estimate.Estimate
import zuper.libraries.data.estimates.EstimateInvoiceDataSource
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.estimate.EstimateFilter
import zuper.libraries.data.remote.estimate.EstimateSort
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.resource2.Resource

class EstimatePickerViewModel constructor(private val repository: EstimateInvoiceDataSource) :
    BaseViewModel() {
    /**
     * Holds the current filter. Its keyword feeds the search stream, and the whole filter goes
     * into every repository call.
     */
    private var request: EstimateFilter = EstimateFilter()
    private var estimate: Estimate? = null
    private val results = MutableLiveData<Resource<List<Estimate>>>()
    /**
     * Starts at 1 and is replaced by totalPages from each successful reply.
     */
    private var totalPages = 1
    /**
     * Declared var so resetSearch can swap in a fresh subject; search() pushes to whichever
     * subject is current.
     */
    private var searchSubject = PublishSubject.create<String>()

    fun getResults(): LiveData<Resource<List<Estimate>>> = results

    init {
        setupSearch()
    }

    /**
     * A query must be followed by 500 ms of quiet before it goes on. For example, typing 'a', 'ab'
     * and 'abc' within that window yields only 'abc'. Empty strings and an immediate repeat of the
     * same query are then dropped before the page-1 request.
     */
    private fun setupSearch() {
        searchSubject
            .debounce(DEBOUNCE_INTERVAL.toLong(), TimeUnit.MILLISECONDS)
            .filter(NonEmptyQueryFilter)
            .distinctUntilChanged()
            .switchMap {
                // Posted rather than set because debounce emits on the computation scheduler, not
                // the main thread.
                results.postValue(Resource.loadingWithCode(null, 1))
                // A failure ends only this inner stream, so the outer subscription survives and
                // later queries still search. A failed search posts its error state directly.
                return@switchMap repository.searchEstimates(1,
                    PAGE_LIMIT, request, EstimateSort())
                    .doOnError { e ->
                        if (e is NoConnectivityException) {
                            results.postValue(Resource.offlineErrorWithCode(1))
                        } else if (e !is InterruptedIOException) {
                            Timber.d(e)
                            results.postValue(Resource.errorWithCode(e.message,
                                null, 1))
                        }
                    }
                    .onErrorResumeNext(Observable.empty<ApiResponse<List<Estimate>>>())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<List<Estimate>>> {
                override fun onNext(estimateResponse: ApiResponse<List<Estimate>>) {
                    val items = estimateResponse.data
                    // A reply with isSuccess false or with null data becomes an error state that
                    // has no message.
                    if (estimateResponse.isSuccess && items != null) {
                        totalPages = estimateResponse.totalPages
                        // Empty data gives an empty state and any items give a success state; both
                        // carry code 1.
                        if (items.isEmpty()) {
                            results.value = Resource.emptyWithCode(null, 1)
                        } else {
                            results.value = Resource.successWithCode(items, 1)
                        }
                    } else {
                        results.value = Resource.errorWithCode(null,
                            null, 1)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // Adds this subscription to the view model's shared disposables.
                    disposables.add(d)
                }

                // onErrorResumeNext turns inner search errors into completion, so this runs only
                // for failures elsewhere in the chain. Once it runs, the chain has ended, and an
                // InterruptedIOException posts nothing.
                override fun onError(e: Throwable) {
                    if (e !is InterruptedIOException) {
                        if (e is NoConnectivityException) {
                            results.value = Resource.offlineErrorWithCode(1)
                        } else {
                            Timber.d(e)
                            results.value = Resource.errorWithCode(e.message,
                                null, 1)
                        }
                    }
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Builds a new subject and chain, so distinctUntilChanged starts fresh and repeating the last
     * query searches again.
     */
    fun resetSearch() {
        searchSubject = PublishSubject.create<String>()
        setupSearch()
    }

    fun search() {
        // A null keyword sends nothing. An empty keyword is sent but then dropped by
        // NonEmptyQueryFilter.
        request.keyword?.let { searchSubject.onNext(it) }
    }

    /**
     * singleOrError fails the call if the repository emits no item or more than one. Every state
     * carries the requested page as its code; for example, loadPage(3) posts loading and then
     * success, empty or error, each coded 3.
     */
    fun loadPage(page: Int) {
        repository.searchEstimates(page,
            PAGE_LIMIT, request, EstimateSort())
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<List<Estimate>>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    // onSubscribe runs on the calling thread, so loadPage must be called on the
                    // main thread for this value assignment.
                    results.value = Resource.loadingWithCode(null, page)
                }

                override fun onSuccess(customers: ApiResponse<List<Estimate>>) {
                    val items = customers.data
                    if (customers.isSuccess && items != null) {
                        totalPages = customers.totalPages
                        if (items.isEmpty()) {
                            results.value = Resource.emptyWithCode(null, page)
                        } else {
                            results.value = Resource.successWithCode(items, page)
                        }
                    } else {
                        results.value = Resource.errorWithCode(null,
                            null, page)
                    }
                }

                override fun onError(e: Throwable) {
                    if (e is NoConnectivityException) {
                        // A connectivity failure gets its own offline state. Any other failure
                        // posts its message together with the page.
                        results.value = Resource.offlineErrorWithCode(page)
                    } else {
                        results.value = Resource.errorWithCode(e.message,
                            null, page)
                    }
                }
            })
    }

    fun getRequest(): EstimateFilter {
        return request
    }

    fun setRequest(request: EstimateFilter) {
        this.request = request
    }

    fun getEstimate(): Estimate? {
        return estimate
    }

    fun setEstimate(estimate: Estimate?) {
        this.estimate = estimate
    }

    companion object {
        /**
         * Number of items requested per page, for both search and loadPage.
         */
        private const val PAGE_LIMIT = 10
        private const val DEBOUNCE_INTERVAL = 500
    }

    fun getRepository(): EstimateInvoiceDataSource {
        return repository
    }

    /**
     * Reports the page count kept from the last successful reply, or the value set through
     * setTotalPages.
     */
    fun getTotalPages() = totalPages

    fun setTotalPages(totalPages: Int) {
        this.totalPages = totalPages
    }
}
