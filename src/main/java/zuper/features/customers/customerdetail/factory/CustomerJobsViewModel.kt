/*
 * Loads a customer's jobs page by page, and loads single job details, publishing each outcome as a
 * Resource on LiveData for the screen to observe. Both loaders run the repository call on the io
 * scheduler, deliver results on the main thread, and register their subscription in the inherited
 * disposables. The jobs stream tags each Resource with the requested page and stores the server's
 * page count in totalPages, so callers can decide whether to ask for more. Job details always use
 * code 0.
 */
package zuper.features.customers.customerdetail.factory

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.activity.Job
import zuper.libraries.data.activity.WorkOrderFilter
import zuper.libraries.data.customers.CustomerDataSource
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.resource2.Resource
import timber.log.Timber

class CustomerJobsViewModel(
    private val customerRepository: CustomerDataSource,
    private val jobRepository: JobRepository
) : BaseViewModel() {
    /**
     * Each emission carries the requested page as its code, so an observer can tell which page a
     * loading, success, empty, error or offline result belongs to.
     */
    val jobs = MutableLiveData<Resource<List<Job>>>()
    /**
     * Starts at 1 and changes only when a successful response has non-null data. Other classes can
     * read it but only this class writes it.
     */
    var totalPages = 1
        private set
    val jobDetails = MutableLiveData<Resource<Job>>()

    /**
     * jobUid must be non-null, because the !! throws before anything is subscribed. A response
     * that is unsuccessful or has null data posts nothing, so observers keep their previous value.
     */
    fun fetchJobDetails(jobUid: String?) {
        jobRepository.getJobDetail(jobUid!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<Job>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(jobDetailsResponse: ApiResponse<Job>) {
                    if (jobDetailsResponse.isSuccess) {
                        if (jobDetailsResponse.data != null) {
                            jobDetails.setValue(Resource.success<Job>(jobDetailsResponse.data))
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (e is NoConnectivityException) {
                        jobDetails.value = Resource.offlineErrorWithCode(0)
                    } else {
                        Timber.e(e)
                        jobDetails.value = Resource.errorWithCode(e.message, null, 0)
                    }
                }
            })
    }


    /**
     * Requests pages of 10 jobs, and workOrderFilter must be non-null or the !! throws.
     * singleOrError reduces the source to exactly one response; if the source emits none or more
     * than one, that becomes an error and reaches onError.
     */
    fun fetchJobs(page: Int, workOrderFilter: WorkOrderFilter?) {
        customerRepository.searchCustomerJobs(page, 10, workOrderFilter!!)
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<List<Job>>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    // Loading is posted only for the first page, so loading a later page leaves
                    // the current list state untouched until its result arrives.
                    if (page == 1) {
                        jobs.setValue(Resource.loadingWithCode(null, page))
                    }
                }

                override fun onSuccess(jobsResponse: ApiResponse<List<Job>>) {
                    if (jobsResponse.isSuccess) {
                        if (jobsResponse.data != null) {
                            totalPages = jobsResponse.totalPages.toInt()
                            // A successful response with an empty list posts an empty Resource
                            // instead of success. For example, page 3 returning [] gives
                            // emptyWithCode([], 3).
                            if (!jobsResponse.data.isNullOrEmpty()) {
                                jobs.setValue(Resource.successWithCode(jobsResponse.data, page))
                            } else {
                                jobs.setValue(Resource.emptyWithCode(jobsResponse.data, page))
                            }
                        } else {
                            jobs.setValue(Resource.errorWithCode(null, null, page))
                        }
                    } else {
                        jobs.setValue(Resource.errorWithCode(null, null, page))
                    }
                }

                override fun onError(e: Throwable) {
                    // Offline failures are reported apart from other errors; the others are logged
                    // and carry the exception message.
                    if (e is NoConnectivityException) {
                        jobs.value = Resource.offlineErrorWithCode(page)
                    } else {
                        Timber.e(e)
                        jobs.value = Resource.errorWithCode(e.message, null, page)
                    }
                }
            })
    }
}
