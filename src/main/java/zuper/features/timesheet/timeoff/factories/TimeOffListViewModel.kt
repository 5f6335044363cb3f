/*
 * Supplies a time-off screen with three independent loads: the user's time-off requests in a date
 * range, a single request by uid, and a count of jobs matching a work-order filter. Each call
 * subscribes on the IO scheduler, observes on the Android main thread and adds its subscription to
 * the inherited disposables. Each then publishes loading and one final Resource state to its own
 * LiveData, so the three can run at once without sharing results.
 */
package zuper.features.timesheet.timeoff.factories

import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.activity.Job
import zuper.libraries.data.activity.WorkOrderFilter
import zuper.libraries.data.model.request.Request
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.timeoff.TimeoffFilter
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.timesheet.TimesheetApi
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.util.SingleLiveEvent

class TimeOffListViewModel(private val timesheetRepository: TimesheetApi, private val jobRepository: JobRepository,
                           private val preferencesHelper: AppPreferences)
    : BaseViewModel() {
    val timeOffs = MutableLiveData<Resource<List<Request>>>()
    val timeOff = MutableLiveData<Resource<Request>>()
    /**
     * Exposed as a SingleLiveEvent and written with postValue rather than setValue, unlike the
     * other two outputs.
     */
    val jobCount = SingleLiveEvent<Resource<Int>>()
    private lateinit var timeoffFilter: TimeoffFilter
    fun loadJobCount(jobSortAndFilter: WorkOrderFilter) {
        // This callback reads only isSuccess and totalRecords, not the returned job list, so the
        // call serves purely as a counter.
        jobRepository.getFilteredJobs(1, 1000, jobSortAndFilter).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<ApiResponse<List<Job>>> {
            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                disposables.add(d)
                jobCount.postValue(Resource.loading(null))
            }

            override fun onSuccess(t: ApiResponse<List<Job>>) {
                // Both conditions must hold. For example, isSuccess false with totalRecords 7, or
                // isSuccess true with totalRecords 0, each yield empty(0).
                if (t.isSuccess && t.totalRecords > 0) {
                    jobCount.postValue(Resource.success(t.totalRecords))
                } else {
                    jobCount.postValue(Resource.empty(0))
                }
            }

            override fun onError(e: Throwable) {
                if (e is NoConnectivityException) {
                    jobCount.postValue(Resource.offlineError())
                } else {
                    // Non-connectivity failures carry no message, leaving the observer to choose
                    // its own text.
                    jobCount.postValue(Resource.error(null, null))
                }
            }
        })
    }

    fun loadTimeOff(timeOffUid: String) {
        timesheetRepository.fetchTimeoff(timeOffUid).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<ApiResponse<Request>> {
            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                disposables.add(d)
                // As in the other loaders, onSubscribe runs on the caller's thread, so setValue
                // here needs loadTimeOff to be called on the main thread.
                timeOff.setValue(Resource.loading(null))
            }

            override fun onSuccess(t: ApiResponse<Request>) {
                // Only null data counts as empty; any non-null request is a success.
                if (t.data != null) {
                    timeOff.setValue(Resource.success(t.data))
                } else {
                    timeOff.setValue(Resource.empty(null))
                }
            }

            override fun onError(e: Throwable) {
                if (e is NoConnectivityException) {
                    timeOff.setValue(Resource.offlineError())
                } else {
                    timeOff.setValue(Resource.error(null, null))
                }
            }
        })
    }

    fun loadTimeOffs(fromDate: String, toDate: String) {
        val loggedInUserId = preferencesHelper.loggedInUserId
        // Passes null in the status slot where the pending screen passes PENDING. The date strings
        // go through unchanged, and the filter field is replaced on each call.
        timeoffFilter = TimeoffFilter(fromDate, toDate, loggedInUserId, null)
        timesheetRepository.fetchTimeoffRequests(timeoffFilter).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<ApiResponse<List<Request>>> {
            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                disposables.add(d)
                timeOffs.setValue(Resource.loading(null))
            }

            override fun onSuccess(t: ApiResponse<List<Request>>) {
                // Null data and an empty list both map to empty; for example, data = [] gives
                // empty(null) rather than success([]).
                if (!t.data.isNullOrEmpty()) {
                    timeOffs.setValue(Resource.success(t.data))
                } else {
                    timeOffs.setValue(Resource.empty(null))
                }
            }

            override fun onError(e: Throwable) {
                if (e is NoConnectivityException) {
                    timeOffs.setValue(Resource.offlineError())
                } else {
                    timeOffs.setValue(Resource.error(null, null))
                }
            }
        })
    }
}
