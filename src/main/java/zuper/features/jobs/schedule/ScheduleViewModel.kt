/*
 * Loads the data for a schedule screen and publishes each result as a Resource through three
 * LiveData streams. Job details come from an RxJava Single, and the job list comes from a
 * coroutine that uses either the employee route or a filtered search, depending on the saved
 * config. Per-day job counts and holidays are loaded for the whole month around a selected date.
 * The month's bounds are cached, so calls for dates inside them do nothing; a failed fetch clears
 * the bounds so the next call retries. The count and holiday maps are built off the main thread
 * and then swapped in as whole new maps.
 */
package zuper.features.jobs.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.HashMap
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.activity.Job
import zuper.libraries.data.activity.WorkOrderFilter
import zuper.libraries.data.companyconfig.isRouteOnlyView
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data_room.util.AppDateTimeUtils

class ScheduleViewModel(
    private val jobRepository: JobRepository,
    private val configManager: ConfigManager
) : BaseViewModel() {

    private val _jobsLiveData = MutableLiveData<Resource<ScheduleJobsWrapper>>()
    private val _jobDetailsLiveData = MutableLiveData<Resource<Job>>()
    private val _jobCountLiveData = MutableLiveData<Resource<JobCountAndHolidaysWrapper>>()

    val jobsLiveData: LiveData<Resource<ScheduleJobsWrapper>>
        get() = _jobsLiveData
    val jobDetailsLiveData: LiveData<Resource<Job>>
        get() = _jobDetailsLiveData
    val jobCountLiveData: LiveData<Resource<JobCountAndHolidaysWrapper>>
        get() = _jobCountLiveData

    /**
     * -1 means no month is cached. The bounds keep the selected date's time of day: picking 15
     * March 14:30 stores 1 March 14:30 to 31 March 14:30, so any date in that range skips the
     * fetch.
     */
    private var monthStartMillis = -1L
    private var monthEndMillis = -1L
    /**
     * Holds the running month fetch so that loading another month can cancel it first.
     */
    private var jobCountJob: kotlinx.coroutines.Job? = null
    /**
     * Keys are epoch millis from parsing each entry's ISO date; values are that day's job count.
     */
    var jobCountMap: HashMap<Long, Int> = HashMap()
        private set
    var holidayMap: HashMap<Long, Boolean> = HashMap()
        private set

    var holidayNames: HashMap<Long, String?> = HashMap()
        private set

    fun loadJobDetails(jobId: String?) {
        // jobId must be non-null; a null throws here before anything is subscribed.
        jobRepository.getJobDetail(jobId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<Job>> {
                override fun onSubscribe(d: Disposable) {
                    // Registering the subscription in the inherited disposables ties it to that
                    // collection instead of leaving it untracked.
                    disposables.add(d)
                }

                override fun onSuccess(jobDetailsResponse: ApiResponse<Job>) {
                    // An unsuccessful response or one with null data posts nothing, so observers
                    // keep their previous value.
                    if (jobDetailsResponse.isSuccess && jobDetailsResponse.data != null) _jobDetailsLiveData.setValue(
                        Resource.success(
                            jobDetailsResponse.data
                        )
                    )
                }

                // Errors are posted so observers learn the load failed.
                override fun onError(e: Throwable) {
                    _jobDetailsLiveData.setValue(Resource.error(e.message, null))
                }
            })
    }

    fun loadJobCount(selectedDateCal: Calendar) {
        // A fetch runs only when no month is cached or the selected time falls outside the cached
        // bounds.
        if (monthStartMillis < 0 || monthEndMillis < 0
            || selectedDateCal.timeInMillis < monthStartMillis || monthEndMillis < selectedDateCal.timeInMillis
        ) {

            // The old month's counts are dropped as soon as a new month starts loading;
            // holidayNames is kept until the replacement arrives.
            jobCountMap = HashMap()
            holidayMap = HashMap()

            val monthStartDay = Calendar.getInstance().apply {
                timeInMillis = selectedDateCal.timeInMillis

                set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
            }
            val monthEndDay = Calendar.getInstance().apply {
                timeInMillis = selectedDateCal.timeInMillis
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            }

            val fromDate = AppDateTimeUtils.formatIsoDate(monthStartDay.timeInMillis)
            val toDate = AppDateTimeUtils.formatIsoDate(monthEndDay.timeInMillis)

            // Storing month start and end date
            monthStartMillis = monthStartDay.timeInMillis
            monthEndMillis = monthEndDay.timeInMillis

            // Cancelling first stops a slower fetch for an earlier month from overwriting this
            // one.
            jobCountJob?.cancel()
            jobCountJob = viewModelScope.launch {
                try {
                    // coroutineScope runs both requests at once; if either fails, the other is
                    // cancelled and the exception reaches the catch below.
                    val deferredResults = coroutineScope {
                        // A null response throws here and is handled like any other failed fetch.
                        val deferredJobCountResponseDto = async { jobRepository.getJobScheduleCount(fromDate, toDate)!!.data }
                        val deferredHolidaysResponseDto = async { jobRepository.getHolidays(fromDate, toDate, 1000, 1)!!.data }
                        deferredJobCountResponseDto.await() to deferredHolidaysResponseDto.await()
                    }

                    val responseDto = deferredResults.first
                    val holidays = deferredResults.second


                    val newJobCountMap = HashMap<Long, Int>()
                    val newHolidayMap = HashMap<Long, Boolean>()
                    val newHolidayNames = HashMap<Long, String?>()
                    // Parsing runs on the Default dispatcher. The assignments after it run back on
                    // viewModelScope's main dispatcher, which setValue requires.
                    withContext(Dispatchers.Default) {

                        responseDto.forEach {
                            val date = AppDateTimeUtils.parseIsoDate(it.date)
                            newJobCountMap[date.time] = it.jobs
                        }
                        holidays.forEach {
                            val date = AppDateTimeUtils.parseIsoDate(it.date)
                            newHolidayMap[date.time] = true
                            newHolidayNames[date.time] = it.holidayName
                        }

                    }
                    jobCountMap = newJobCountMap
                    holidayMap = newHolidayMap
                    holidayNames = newHolidayNames
                    // The wrapper carries only counts and holiday flags; holiday names are read
                    // from holidayNames.
                    _jobCountLiveData.setValue(
                        Resource.success(JobCountAndHolidaysWrapper(jobCountMap, holidayMap))
                    )
                } catch (e: Exception) {
                    // Failures are logged and the month bounds reset so the month is fetched again;
                    // jobCountLiveData gets no new value and the maps stay empty.
                    if (e !is kotlinx.coroutines.CancellationException) {
                        // The bounds are kept on cancellation because the call that cancelled this
                        // fetch has already stored its own month.
                        monthStartMillis = -1L
                        monthEndMillis = -1L
                    }
                    timber.log.Timber.e(e)
                }
            }
        }
    }

    fun loadJobs(jobSortAndFilter: WorkOrderFilter) {
        viewModelScope.launch {
            try {
                // Observers see loading before the config lookup and network call begin.
                _jobsLiveData.postValue(Resource.loading(null))
                val config = configManager.loadSavedConfig()

                // With no saved config, the filtered search path is used.
                if (config != null && config.isRouteOnlyView()) {
                    val jobRouteDetail = jobRepository.getEmployeeRoute(jobSortAndFilter.clientUid,
                        jobSortAndFilter.statusFilter)
                    
                    if (jobRouteDetail != null) {
                        _jobsLiveData.postValue(Resource.success(ScheduleJobsWrapper(jobRouteDetail = jobRouteDetail)))
                    } else {
                        // A null route is reported as empty rather than as an error.
                        _jobsLiveData.postValue(Resource.empty(null))
                    }
                } else {
                    // A null response or null data throws and is reported through the error branch
                    // below.
                    val jobsResponse = jobRepository.searchFilteredJobs(1,
                                                                        100,
                                                                        jobSortAndFilter)!!
                    if (jobsResponse.data!!.isNotEmpty()) {
                        _jobsLiveData.postValue(Resource.success(ScheduleJobsWrapper(jobs = jobsResponse.data)))
                    } else {
                        _jobsLiveData.postValue(Resource.empty(null))
                    }
                }

            } catch (e: Exception) {
                // Connectivity loss is posted as offlineError without logging; every other
                // exception is logged and posted with its message.
                if (e is NoConnectivityException) {
                    _jobsLiveData.postValue(Resource.offlineError())
                } else {
                    timber.log.Timber.e(e)
                    _jobsLiveData.postValue(Resource.error(e.message, null))
                }
            }
        }
    }
}
