/*
 * Loads customers for the picker through two paths that publish into one LiveData of Resources.
 * loadPage fetches a given page of ten. Keyword searches flow through a PublishSubject that
 * debounces, drops empty and repeated keywords, and switches to the latest request. Each Resource
 * carries a code: the page number for loadPage, and always 1 for searches, which the activity uses
 * to replace rather than append. Both paths update totalPages on success and read the shared query
 * filter, whose keyword the activity sets before calling submitQuery or loadPage.
 */
package zuper.features.customers.customerpicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import timber.log.Timber

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.customer.Customer2 as CustomerEntity
import zuper.libraries.data.customer.CustomerFilter
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.customers.CustomerDataSource
import zuper.libraries.data.resource2.Resource

class CustomerPickerViewModel constructor(private val customerRepository: CustomerDataSource) : BaseViewModel() {

    private val customersLiveData: MutableLiveData<Resource<List<CustomerEntity>>>
    /**
     * Starts at 1 and is overwritten by each successful response; the activity's page info reads
     * it as the last page.
     */
    var totalPages : Int = 1
    private var searchSubject: PublishSubject<String>

    val customers: LiveData<Resource<List<CustomerEntity>>>
        get() = customersLiveData

    /**
     * Set by the activity when a row is tapped and returned as the picker's result.
     */
    var selectedCustomer: CustomerEntity? = null

    val query = CustomerFilter()

    init {
        // The subject and the LiveData are created before subscribeToSearch, which uses both.
        searchSubject = PublishSubject.create()
        customersLiveData = MutableLiveData()
        subscribeToSearch()
    }

    private fun subscribeToSearch() {
        // For example, keywords "a", "ab", "" arriving within 500 ms collapse to "", which the
        // filter drops, so no request is made.
        searchSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .filter(NonEmptyQueryFilter)
            .distinctUntilChanged()
            .switchMap(object : Function<String, ObservableSource<out ApiResponse<List<CustomerEntity>>>> {
                override fun apply(searchText: String): ObservableSource<out ApiResponse<List<CustomerEntity>>> {
                    // postValue is used because debounce delivers keywords off the main thread;
                    // the loading state carries code 1, like search results.
                    customersLiveData.postValue(
                        Resource.loadingWithCode(
                            null,
                            1
                        )
                    )
                    // Always requests page 1 with ten items; the keyword comes from query rather
                    // than from searchText.
                    return customerRepository.searchCustomers(1, 10, query)
                        .doOnError { e ->
                            if (e !is InterruptedIOException) {
                                // Offline and other errors are posted with code 1, and
                                // InterruptedIOException is not reported. The empty fallback that
                                // follows ends only this request, keeping the outer subscription
                                // alive for later keywords.
                                if (e is NoConnectivityException) {
                                    customersLiveData.postValue(Resource.offlineErrorWithCode(1))
                                } else {
                                    Timber.d(e)
                                    customersLiveData.postValue(Resource.errorWithCode(e.message, null, 1))
                                }
                            }
                        }
                        .onErrorResumeNext(Observable.empty())
                }

            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<List<CustomerEntity>>> {
                // Reached only if the outer chain itself fails, since request errors are swallowed
                // inside switchMap; it applies the same mapping using setValue.
                override fun onError(e: Throwable) {
                    if (e !is InterruptedIOException) {
                        if (e is NoConnectivityException) {
                            customersLiveData.setValue(Resource.offlineErrorWithCode(1))
                        } else {
                            Timber.d(e)
                            customersLiveData.setValue(
                                Resource.errorWithCode(
                                    e.message,
                                    null,
                                    1
                                )
                            )
                        }
                    }
                }

                override fun onSubscribe(disposable: Disposable) {
                    // Added to the base class's disposables, like the loadPage subscriptions.
                    disposables.add(disposable)
                }

                override fun onNext(usersResponse: ApiResponse<List<CustomerEntity>>) {
                    if (usersResponse.isSuccess && usersResponse.data != null) {
                        // totalPages is updated before publishing, so the adapter's last page
                        // matches the results it receives.
                        totalPages = usersResponse.totalPages as Int
                        if (usersResponse.data!!.isEmpty()) {
                            customersLiveData.setValue(
                                Resource.emptyWithCode(
                                    null,
                                    1
                                )
                            )
                        } else {
                            customersLiveData.setValue(
                                Resource.successWithCode(
                                    usersResponse.data,
                                    1
                                )
                            )
                        }
                    } else {
                        // A response that is unsuccessful or has no data is published as an error
                        // without a message.
                        customersLiveData.setValue(Resource.errorWithCode(null, null, 1))
                    }
                }

                override fun onComplete() {
                }

            })
    }

    fun loadPage(page: Int) {

        customerRepository.searchCustomers(page, 10, query)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<List<CustomerEntity>>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    // onSubscribe runs on the thread that calls loadPage, so this setValue expects
                    // the main thread; the loading state carries the page as its code.
                    customersLiveData.setValue(Resource.loadingWithCode(null, page))
                }

                override fun onSuccess(customers: ApiResponse<List<CustomerEntity>>) {
                    if (customers.isSuccess && customers.data != null) {
                        // An empty list becomes an empty Resource, for example page 1 with no
                        // customers, while any non-empty list is a success tagged with its page.
                        if (customers.data != null && customers.data!!.isEmpty()) {
                            customersLiveData.setValue(Resource.emptyWithCode(customers.data, page))
                        } else {
                            customersLiveData.setValue(Resource.successWithCode(customers.data, page))
                        }
                       totalPages = customers.totalPages as Int
                    } else {
                        customersLiveData.setValue(Resource.errorWithCode(null, null, page))
                    }
                }

                override fun onError(e: Throwable) {
                    // Unlike the search path, every error, including InterruptedIOException, is
                    // published.
                    if (e is NoConnectivityException) {
                        customersLiveData.setValue(Resource.offlineErrorWithCode(page))
                    } else {
                        customersLiveData.setValue(Resource.errorWithCode(e.message, null, page))
                    }
                }
            })
    }

    fun resetSearch() {
        // A new subject drops the old debounce and distinctUntilChanged state, so the next keyword
        // is searched even if it equals the last one.
        searchSubject = PublishSubject.create()
        subscribeToSearch()
    }

    fun submitQuery() {
        // Pushes the current keyword into the search pipeline; callers set it with
        // query.setKeyword first.
        searchSubject.onNext(query.getKeyword())
    }
}
