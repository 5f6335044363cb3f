/*
 * Loads filtered jobs for the picker through JobRepository and publishes each outcome to
 * jobsLiveData as a Resource whose code is the page number, 1 for search results. Paging goes
 * through loadJobs, one request per call; search text arrives through submitQuery into a
 * PublishSubject that is debounced, filtered, de-duplicated and switch-mapped to a page-1 request.
 * Both paths share jobSortAndFilter, currentPage and the live data, and register their
 * subscriptions in disposables. Search errors are turned into error resources inside the switch
 * map so the query stream keeps running for later text.
 */
package zuper.features.jobs.jobpicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import android.text.TextUtils
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.activity.Job
import zuper.libraries.data.activity.WorkOrderFilter
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.resource2.Resource
import timber.log.Timber

class JobPickerViewModel(
    private val jobRepository: JobRepository
) : BaseViewModel() {

    /**
     * Backing store for jobsLiveData; callers only get the read-only view.
     */
    private val jobsData: MutableLiveData<Resource<@JvmSuppressWildcards List<Job>>> =
        MutableLiveData()

    val jobsLiveData: LiveData<Resource<@JvmSuppressWildcards List<Job>>>
        get() = jobsData

    private var selectedJob : Job? = null

    /**
     * Despite its name this holds totalPages from the latest successful response, which the
     * adapter uses as its last page.
     */
    var currentPage = 1

    /**
     * Default sort is by work order number, descending; the activity may replace the whole filter
     * from the intent, and the search writes its text into assigneeUid.
     */
    var jobSortAndFilter = WorkOrderFilter().apply {
        sortBy = "work_order_number"
        sortOrder = "DESC"
    }

    fun getSelectedJob() : Job? {
        return selectedJob
    }

    fun setSelectedJob(job: Job?) {
        selectedJob = job
    }

    // region Subscribing to Query search filter
    private var querySubject: PublishSubject<String> = PublishSubject.create()

    init {
        // The query pipeline is wired once here; resetQuerySubject replaces both the subject and
        // its subscription.
        subscribeToQueries()
    }

    fun submitQuery() {
        // Sends the filter's current assigneeUid, so the caller has to set it first.
        querySubject.onNext(jobSortAndFilter.assigneeUid)
    }

    private object QueryNotEmptyPredicate: Predicate<String> {
        override fun test(str: String): Boolean {
            return !TextUtils.isEmpty(str)
        }
    }

    private fun subscribeToQueries() {

        // Only text left unchanged for 500 ms is searched, so typing "ab" then "abc" quickly sends
        // just "abc"; empty text and a repeat of the previous search are dropped.
        querySubject
            .debounce(500L, TimeUnit.MILLISECONDS)
            .filter (QueryNotEmptyPredicate)
            .distinctUntilChanged()
            .switchMap {

                // postValue is used because the switch map runs off the main thread after
                // debounce.
                jobsData.postValue(Resource.loadingWithCode(null, 1))

                // Search always fetches page 1 with 10 items, and the new query cancels any
                // request still in flight.
                jobRepository.getFilteredJobs(
                    1,
                    10,
                    jobSortAndFilter,
                )
                    .toObservable()
                    .doOnError { e ->
                        if (e !is InterruptedIOException) {
                            // InterruptedIOException is ignored, which covers a request
                            // interrupted when the switch map cancels it.
                            if (e is NoConnectivityException) {
                                jobsData.postValue(Resource.offlineErrorWithCode(1))
                            } else {
                                Timber.d(e)
                                jobsData.postValue(Resource.errorWithCode(e.message, null, 1))
                            }
                        }
                    }
                    .onErrorResumeNext(Observable.empty())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<List<Job>>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(response: ApiResponse<List<Job>>) {
                    val jobs = response.data

                    if (response.isSuccess && jobs != null) {
                        // Same success handling as loadJobs, but always with code 1 so the
                        // activity replaces the list with the search results.
                        currentPage = response.totalPages
                        if (jobs.isEmpty()) {
                            jobsData.value =
                                Resource.emptyWithCode(
                                    null,
                                    1
                                )
                        } else {
                            jobsData.value =
                                Resource.successWithCode(
                                    jobs,
                                    1
                                )
                        }
                    } else {
                        jobsData.value =
                            Resource.errorWithCode(
                                null,
                                null,
                                1
                            )
                    }
                }

                // Reached only if the outer stream itself fails; the subscription then ends until
                // resetQuerySubject creates a new one.
                override fun onError(e: Throwable) {
                    if (e !is InterruptedIOException) {
                        if (e is NoConnectivityException) {
                            jobsData.value = Resource.offlineErrorWithCode(1)
                        } else {
                            Timber.d(e)
                            jobsData.value =
                                Resource.errorWithCode(
                                    e.message,
                                    null,
                                    1
                                )
                        }

                    }
                }
            })
    }

    fun resetQuerySubject() {
        // The new subject starts with no debounce or distinct-until-changed history.
        querySubject = PublishSubject.create()
        subscribeToQueries()
    }
    // endregion

    fun loadJobs(page: Int) {

        // Each call starts an independent request for the given page with 10 items per page, using
        // the current filter.
        jobRepository
            .getFilteredJobs(
                page,
                10,
                jobSortAndFilter,
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : SingleObserver<ApiResponse<List<Job>>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                        // onSubscribe runs on the calling thread, so loadJobs has to be called
                        // from the main thread for this setValue; the loading state carries the
                        // page as its code.
                        jobsData.value = Resource.loadingWithCode(null, page)
                    }

                    override fun onSuccess(jobs: ApiResponse<List<Job>>) {
                        val jobList = jobs.data

                        if (jobs.isSuccess && jobList != null) {

                            // An empty page still updates currentPage but produces an empty
                            // resource, which the activity only hands to its binding.
                            currentPage = jobs.totalPages

                            if (jobList.isEmpty()) {
                                jobsData.value = Resource.emptyWithCode(null, page)
                            } else {
                                jobsData.value = Resource.successWithCode(jobList, page)
                            }
                        } else {
                            jobsData.value = Resource.errorWithCode(null, null, page)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Unlike the search path, every error here is reported, including
                        // interrupted I/O, with the requested page as the code.
                        if (e is NoConnectivityException) {
                            jobsData.value = Resource.offlineErrorWithCode(page)
                        } else {
                            jobsData.value = Resource.errorWithCode(e.message, null, page)
                        }
                    }
                },
            )
    }
}
