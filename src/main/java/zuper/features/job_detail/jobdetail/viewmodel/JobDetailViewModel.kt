/*
 * Turns job-screen actions into repository calls and publishes each outcome as a Resource in a
 * LiveData that the UI observes. The repository calls run either as RxJava Singles (subscribed on
 * the io scheduler, observed on the main thread) or as coroutines in viewModelScope. Every Rx
 * subscription is added to the inherited disposables in onSubscribe, so it can be disposed with
 * the ViewModel. The usual sequence per call is loading first, then success, error or
 * offlineError. updateJob, changeJobStatus and clearUpdateStatus all write the same update-status
 * stream, so its latest value comes from whichever of them ran last.
 */
package zuper.features.job_detail.jobdetail.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.Flowable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.reactivestreams.Publisher
import zuper.features.job_detail.StringResIds
import zuper.features.job_detail.jobdetail.JobData
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.DisplayMode
import zuper.libraries.data.activity.ActivityEntry
import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.activity.Job
import zuper.libraries.data.companyconfig.CompanyConfig
import zuper.libraries.data.companyconfig.getJobViewType
import zuper.libraries.data.route.JobRouteConfig
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.activity.CustomActivityRequest
import zuper.libraries.data.remote.assignment.LeaveRequest
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.misc.MiscRepository
import zuper.libraries.data.resource2.Resource

/**
 * Context is held only to resolve the success and failure strings in changeJobStatus; everything
 * else comes from the injected repositories, config manager and AppUtils.
 */
class JobDetailViewModel(
    private val jobRepository: JobRepository,
    private val commonUtils: AppUtils,
    private val miscRepository: MiscRepository,
    private val configManager: ConfigManager,
    private val context: Context
) : BaseViewModel() {

    /**
     * Written only by fetchJobDetail. loadJobDetails publishes to the separate _jobDetailResult,
     * which also carries grouped fields and route config.
     */
    private val _jobDetailsState = MutableLiveData<Resource<Job?>>()
    private val _jobDetailResult = MutableLiveData<Resource<JobData?>>()
    /**
     * Nullable so clearUpdateStatus can reset it; observers must accept a null value as well as
     * loading, success and error.
     */
    private val _updateStatus = MutableLiveData<Resource<String?>?>()
    private val _actionStatus = MutableLiveData<Resource<String?>>()
    /**
     * Holds whatever JobData a caller hands to publishJobDetail. No load in this class writes it,
     * so it is independent of _jobDetailResult.
     */
    private val _jobDetail = MutableLiveData<JobData>()
    private val _jobStatusUpdates = MutableLiveData<Resource<String?>>()
    private val _actionMessage = MutableLiveData<String>()
    @JvmField
    val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * _jobUid and _loading are plain fields, not LiveData, so changing them notifies nobody;
     * readers must poll jobUid and loading.
     */
    private var _jobUid: String? = null
    private var _loading: Boolean = false
    fun setJobUid(jobUid: String?) {
        this._jobUid = jobUid
    }

    /**
     * setValue must run on the main thread, so callers on background threads would need postValue
     * instead.
     */
    fun publishJobDetail(newJobDetail: JobData) {
        _jobDetail.setValue(newJobDetail)
    }

    /**
     * Sends the description through updateJobDescription; a null jobUid throws at the !! before
     * any subscription or loading state.
     */
    fun submitJobAction(jobUid: String?, description: String?) {
        jobRepository.updateJobDescription(jobUid!!, description)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<Void>> {
                // Offline is detected here with an is-check on NoConnectivityException, whereas
                // the other Rx calls ask commonUtils.isNoConnectivityError.
                override fun onError(e: Throwable) {
                    if (e is NoConnectivityException) {
                        _actionStatus.setValue(Resource.offlineError<String?>())
                    } else {
                        _actionStatus.setValue(Resource.error<String?>(null, null))
                    }
                }

                // Loading is published from onSubscribe, so observers see it before the request
                // runs on the io thread.
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    _actionStatus.setValue(Resource.loading<String?>(null))
                }

                // Success carries no data. The ApiResponse body is not examined, so any completed
                // call counts as success.
                override fun onSuccess(voidGenericResponse: ApiResponse<Void>) {
                    _actionStatus.setValue(Resource.success<String?>(null))
                }
            })
    }

    fun updateJob(jobUid: String, jobTitle: String, jobPriority: String) {
        // Runs on the main dispatcher, so setValue is legal throughout; only the network call
        // moves to Dispatchers.IO.
        viewModelScope.launch {
            try {
                _updateStatus.setValue(Resource.loading<String?>(null))
                // A null result from updateJobDetails fails the !! with a NullPointerException,
                // which the catch below turns into the generic error state.
                val result: ApiResponse<*> = withContext(Dispatchers.IO) {
                    jobRepository.updateJobDetails(jobUid, jobTitle, jobPriority)!!
                }
                // A response that arrives but reports failure gets the same error message as a
                // thrown exception; offline is reported only through the exception path.
                if (result.isSuccess()) {
                    _updateStatus.setValue(Resource.success<String?>("Job updated successfully"))
                } else {
                    _updateStatus.setValue(Resource.error<String?>("Error updating job details", null))
                }
            } catch (e: Exception) {
                timber.log.Timber.e(e)
                if (e is NoConnectivityException) {
                    _updateStatus.setValue(Resource.offlineError<String?>())
                } else {
                    _updateStatus.setValue(Resource.error<String?>("Error updating job details", null))
                }
            }
        }
    }

    /**
     * Update Job Assignment
     */
    fun updateJobAssignment(jobUid: String?, status: String?) {
        // Both arguments are force-unwrapped, so either being null throws on the caller's thread
        // before loading is published.
        jobRepository
            .updateJobAssignment(jobUid!!, status!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<*>> {
                // Unlike submitJobAction, connectivity is classified through commonUtils, which
                // decides what counts as a no-connectivity error.
                override fun onError(e: Throwable) {
                    if (commonUtils.isNoConnectivityError(e)) {
                        _jobStatusUpdates.setValue(Resource.offlineError<String?>())
                    } else {
                        _jobStatusUpdates.setValue(Resource.error<String?>(null, null))
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    _jobStatusUpdates.setValue(Resource.loading<String?>(null))
                }

                // The requested status string is echoed back as the success data, so observers
                // learn which status was applied.
                override fun onSuccess(genericResponse: ApiResponse<*>) {
                    _jobStatusUpdates.setValue(Resource.success<String?>(status))
                }
            })
    }

    fun submitJobRequest(
        activityActionUid: String?,
        activityModule: String?,
        activityAction: String?,
        activityType: String?,
        activityMessage: String?
    ) {
        // Fire-and-forget: no LiveData receives the outcome. Failures are retried by
        // DefaultRetryHandler, and only the error that survives the retries reaches doOnError,
        // which logs it. All five arguments are force-unwrapped before the request object is
        // built.
        miscRepository.addCustomActivity(
            CustomActivityRequest(
                activityAction!!, activityActionUid!!, activityMessage!!,
                activityModule!!, activityType!!
            )
        )
            .retryWhen(DefaultRetryHandler())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Disposable> { disposable: Disposable ->
                disposables.add(disposable)
            })
            .doOnError(DefaultErrorConsumer())
            .subscribe()
    }

    /**
     * Fetch Single Job Detail
     */
    fun fetchJobDetail(jobUid: String?) {
        // Unlike loadJobDetails, this fetch uses getJobDetail and only fills jobDetailsState, with
        // no route or field processing.
        jobRepository.getJobDetail(jobUid!!).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<Job>> {
                override fun onError(e: Throwable) {
                    timber.log.Timber.e(e)
                    if (commonUtils.isNoConnectivityError(e)) {
                        _jobDetailsState.setValue(Resource.offlineError<Job?>())
                    } else {
                        _jobDetailsState.setValue(Resource.error<Job?>(null, null))
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    _jobDetailsState.setValue(Resource.loading<Job?>(null))
                }

                // A successful call with a null body is still reported as an error, so a success
                // state always carries a non-null Job.
                override fun onSuccess(jobDetailsResponse: ApiResponse<Job>) {
                    if (jobDetailsResponse.isSuccess() && jobDetailsResponse.getData() != null) {
                        _jobDetailsState.setValue(Resource.success<Job?>(jobDetailsResponse.getData()))
                    } else {
                        _jobDetailsState.setValue(Resource.error<Job?>(null, null))
                    }
                }
            })
    }

    val jobDetailsState: LiveData<Resource<Job?>>
        get() = _jobDetailsState

    val actionStatus: LiveData<Resource<String?>>
        get() = _actionStatus

    val jobDetailResult: LiveData<Resource<JobData?>>
        get() = _jobDetailResult

    /**
     * Fetch Single Job Detail together with its route settings when the
     * configured job view type is BOTH or ROUTE, and group the visible
     * custom fields by their group name.
     */
    fun loadJobDetails(jobUid: String) {
        // Both repository calls here run inside this coroutine without switching dispatcher, and
        // any exception from either one ends in the error or offline state below.
        viewModelScope.launch {
            try {
                _jobDetailResult.setValue(Resource.loading<JobData?>(null))

                // Load Job and Route data
                var jobRouteResource: ApiResponse<JobRouteConfig>? = null
                // getJobSummary, not getJobDetail, supplies the job here.
                val jobDetailResponse: ApiResponse<Job> = jobRepository.getJobSummary(jobUid)!!

                // Route config is fetched only when the job has a route. Otherwise
                // jobRouteResource stays null and JobData gets a null route config.
                if (jobDetailResponse.getData() != null &&
                    jobDetailResponse.getData().route != null
                ) {
                    // With no saved config, jobViewType is null, both flags are false and the
                    // route fetch is skipped. For example, a ROUTE view type sets
                    // isListViewEnabled and triggers the fetch.
                    val companyConfig: CompanyConfig? = configManager.loadSavedConfig()
                    val jobViewType: DisplayMode? = companyConfig?.getJobViewType()
                    val isMapViewEnabled: Boolean = jobViewType == DisplayMode.BOTH
                    val isListViewEnabled: Boolean =
                        jobViewType == DisplayMode.ROUTE

                    if (isMapViewEnabled || isListViewEnabled) {
                        jobRouteResource = jobRepository.getRouteConfig(
                            jobDetailResponse.getData().route.routeUid, jobUid
                        )
                    }
                }

                // Null job data throws here and lands in the generic error branch, even if a route
                // fetch already succeeded.
                val job = jobDetailResponse.getData()!!
                // A field is kept unless hideToFe is true, and only if its label or its value is
                // non-blank. For example, hideToFe null, label "" and value "5" keeps the field;
                // hideToFe true drops it whatever its text.
                val fields: List<FieldOption> = job.customFields.filter { customField ->
                    (!(customField.hideToFe ?: false)) && (customField.label.isNullOrBlank().not() || customField.value.isNullOrBlank().not())
                }
                // Fields with a null groupName are collected under the empty-string key. Insertion
                // order of groups follows the first field of each group.
                val fieldOptions: Map<String, List<FieldOption>> =
                    fields.groupBy { item -> item.groupName ?: "" }

                _jobDetailResult.setValue(Resource.success<JobData?>(
                    JobData(job, fieldOptions, jobRouteResource?.getData())))

            } catch (e: Exception) {
                timber.log.Timber.e(e)
                // Offline and generic failures both publish with no data, so the UI loses any
                // earlier success value for this stream.
                if (commonUtils.isNoConnectivityError(e)) {
                    _jobDetailResult.setValue(Resource.offlineError<JobData?>())
                } else {
                    _jobDetailResult.setValue(Resource.error<JobData?>(null, null))
                }
            }
        }
    }

    val jobUid: String?
        get() = _jobUid

    /**
     * Shared by updateJob and changeJobStatus, so an observer cannot tell which call produced a
     * given value.
     */
    fun getUpdateStatus(): LiveData<Resource<String?>?> {
        return _updateStatus
    }

    fun getActionMessage(): LiveData<String> {
        return _actionMessage
    }

    val jobStatusUpdates: LiveData<Resource<String?>>
        get() = _jobStatusUpdates

    val jobDetail: LiveData<JobData>
        get() = _jobDetail

    /**
     * Reflects only the last setLoading call and is unrelated to the loadingState LiveData.
     */
    val loading: Boolean
        get() = _loading

    fun postAction(action: String) {
        _actionMessage.setValue(action)
    }

    /**
     * Sends the LeaveRequest through scheduleJob. A null request throws before subscription.
     */
    fun changeJobStatus(leaveRequest: LeaveRequest?) {
        jobRepository.scheduleJob(leaveRequest!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<*>> {
                override fun onError(e: Throwable) {
                    if (e is NoConnectivityException) {
                        _updateStatus.setValue(Resource.offlineError<String?>())
                    } else {
                        _updateStatus.setValue(
                            Resource.error<String?>(
                                context.getString(StringResIds.updateFailedMessage),
                                null
                            )
                        )
                    }
                }

                // No loading state is published for this call, so observers of the update status
                // see only the final success or error.
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(response: ApiResponse<*>) {
                    if (response.isSuccess()) {
                        _updateStatus.setValue(
                            Resource.success<String?>(
                                context.getString(StringResIds.updateSuccessMessage)
                            )
                        )
                    } else {
                        _updateStatus.setValue(
                            Resource.error<String?>(
                                context.getString(StringResIds.updateFailedMessage),
                                null
                            )
                        )
                    }
                }
            })
    }

    /**
     * Setting null lets an observer consume a result once and ignore it on re-subscription, for
     * example after a configuration change.
     */
    fun clearUpdateStatus() {
        _updateStatus.setValue(null)
    }

    /**
     * Only stores the flag. Nothing here publishes it or reads it apart from the loading getter.
     */
    fun setLoading(loading: Boolean) {
        this._loading = loading
    }

    // The job's attachment activities, loaded page 1 of up to 10000 (joined in from the second copy
    // of this class, JobDetailViewModel.java, which JobDetailActivitiesFragment reads them from).
    private val jobs = MutableLiveData<Resource<List<ActivityEntry>>>()

    /**
     * Returns the mutable instance itself, so callers can also write to it.
     */
    fun getJobs(): MutableLiveData<Resource<List<ActivityEntry>>> = jobs

    fun loadJobs(jobId: String) {
        // Requests page 1 with a page size of 10000, so a single call is expected to return every
        // activity of the job.
        jobRepository.getJobActivities(1, 10000, jobId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<List<ActivityEntry>>> {
                // postValue hands values to the main thread asynchronously, so a loading value may
                // be overwritten by a later post before observers receive it.
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    jobs.postValue(Resource.loading(null))
                }

                override fun onSuccess(response: ApiResponse<List<ActivityEntry>>) {
                    val data = response.data
                    // A successful non-null list becomes success if it has entries and empty if it
                    // has none. A failed or null response becomes error with no message.
                    if (response.isSuccess && data != null) {
                        jobs.postValue(if (data.isNotEmpty()) Resource.success(data) else Resource.empty(data))
                    } else {
                        jobs.postValue(Resource.error(null, null))
                    }
                }

                // Unlike the other handlers, the generic error here keeps the exception's message.
                override fun onError(e: Throwable) {
                    if (e is NoConnectivityException) {
                        jobs.postValue(Resource.offlineError())
                    } else {
                        jobs.postValue(Resource.error(e.message, null))
                    }
                }
            })
    }

    /**
     * Holds the retry and error-logging strategies used by submitJobRequest, plus the delay unit
     * that the retry handler multiplies.
     */
    companion object {
        /**
         * Retries up to three times, waiting five seconds longer before each attempt.
         */
        private class DefaultRetryHandler
            : Function<Flowable<Throwable>, Publisher<*>> {
            @Throws(Exception::class)
            override fun apply(throwableObservable: Flowable<Throwable>): Publisher<*> {
                // The nth upstream error is paired with n from range(1, 4), so resubscriptions
                // wait 5, 10 and then 15 seconds. The fourth error is rethrown, so the chain ends
                // with it.
                return throwableObservable.zipWith(Flowable.range(1, 4),
                    object : BiFunction<Throwable, Int, Int> {
                        @Throws(Exception::class)
                        override fun apply(throwable: Throwable, attemptCount: Int): Int {
                            if (attemptCount > 3) throw throwable
                            return attemptCount
                        }
                    })
                    .flatMap(object : Function<Int, Publisher<Long>> {
                        @Throws(Exception::class)
                        override fun apply(
                            attemptCount: Int
                        ): Publisher<Long> {
                            // The timer's single emission is what makes retryWhen resubscribe; the
                            // emitted value itself is ignored.
                            return Flowable.timer(
                                SECONDS_IN_5.toLong() * attemptCount,
                                TimeUnit.SECONDS
                            )
                        }
                    })
            }
        }

        /**
         * Only logs through Timber; it neither recovers nor changes any state.
         */
        private class DefaultErrorConsumer
            : Consumer<Throwable> {
            @Throws(Exception::class)
            override fun accept(throwable: Throwable) {
                timber.log.Timber.e(throwable)
            }
        }

        /**
         * Base delay in seconds. The retry handler multiplies it by the attempt number, so attempt
         * 3 waits 5 × 3 = 15 seconds.
         */
        private const val SECONDS_IN_5 = 5
    }
}
