/*
 * Loads pages of estimates from the repository with RxJava and publishes each result as a Resource
 * tagged with its page number. The request filter and sortParams are read at call time, so callers
 * set them before calling loadEstimates; each subscription is added to the base class's
 * disposables.
 */
package zuper.features.estimate.estimates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.estimate.Estimate
import zuper.libraries.data.estimates.EstimateInvoiceDataSource
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.estimate.EstimateFilter
import zuper.libraries.data.remote.estimate.EstimateSort
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.resource2.Resource

class EstimateViewModel(private val repository: EstimateInvoiceDataSource) :
    BaseViewModel() {

    /**
     * Not read by loadEstimates; only request and sortParams shape the query.
     */
    var filter: EstimateFilterViewState? = null
    private val estimatesLiveData = MutableLiveData<Resource<List<Estimate>>>()
    val estimates: LiveData<Resource<List<Estimate>>>
        get() = estimatesLiveData

    /**
     * After each successful load this holds the server's total page count, not the page just
     * fetched.
     */
    var page = 1
    var request = EstimateFilter()
    var sortParams = EstimateSort()

    fun loadEstimates(pageNumber: Int) {
        // Asks for ten items per page; singleOrError fails the call if the stream emits no item or
        // more than one.
        repository.searchEstimates(pageNumber, 10, request, sortParams).singleOrError()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<List<Estimate>>> {

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    disposables.add(d)
                    // Only the first page posts a loading state, so loading later pages leaves the
                    // current value untouched until the result arrives.
                    if (pageNumber == 1) {
                        estimatesLiveData.setValue(
                            Resource.loadingWithCode(
                                null,
                                pageNumber
                            )
                        )
                    }
                }

                override fun onSuccess(t: ApiResponse<List<Estimate>>) {
                    page = t.totalPages
                    val estimateData = t.data
                    // A null or empty data list becomes an empty Resource rather than success,
                    // whatever the page number.
                    if (estimateData.isNullOrEmpty()) {
                        estimatesLiveData.setValue(
                            Resource.emptyWithCode(
                                null,
                                pageNumber
                            )
                        )
                    } else {
                        estimatesLiveData.setValue(
                            Resource.successWithCode(
                                estimateData,
                                pageNumber
                            )
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    timber.log.Timber.e(e)
                    // NoConnectivityException maps to an offline error; every other failure
                    // becomes a generic error with no message or data.
                    if (e is NoConnectivityException) {
                        estimatesLiveData.setValue(
                            Resource.offlineErrorWithCode(
                                pageNumber
                            )
                        )
                    } else {
                        estimatesLiveData.setValue(
                            Resource.errorWithCode(
                                null,
                                null,
                                pageNumber
                            )
                        )
                    }
                }
            })
    }
}
