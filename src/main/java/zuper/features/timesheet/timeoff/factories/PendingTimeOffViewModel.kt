/*
 * Fetches the logged-in user's pending time-off requests and cancels a request by id, turning each
 * call's outcome into Resource states on LiveData for the UI to observe. The loader subscribes on
 * the IO scheduler, delivers on the Android main thread and adds its subscription to the inherited
 * disposables. The cancel goes through the uiSubscribe helper with the same disposables container.
 */
package zuper.features.timesheet.timeoff.factories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.SingleObserver
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.core.util.uiSubscribe
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.model.request.Request
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.timeoff.TimeoffFilter
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.timesheet.TimesheetApi
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.util.SingleLiveEvent

class PendingTimeOffViewModel(private val timesheetRepository: TimesheetApi, jobRepository: JobRepository,
                              private val preferencesHelper: AppPreferences)
    : BaseViewModel() {
    val timeOffs = MutableLiveData<Resource<List<Request>>>()
    private lateinit var timeoffFilter: TimeoffFilter
    private val cancelEvent = SingleLiveEvent<Any>()
    private val _cancelResult = MutableLiveData<Resource<String>>()
    /**
     * Read-only view of _cancelResult, so only this class can publish cancel states.
     */
    val cancelResult: LiveData<Resource<String>>
        get() = _cancelResult

    fun cancelTimeOff(requestId: String) {

        val observable = timesheetRepository.cancelRequest(requestId)
        // Of the three callbacks, the first publishes loading and the second success with no
        // payload. The third maps the failure, and unlike the loader, a non-connectivity failure
        // keeps a message from AppUtils.getErrorMessage.
        observable.uiSubscribe(disposables,
                {
                    _cancelResult.setValue(Resource.loading(null))
                },
                {
                    _cancelResult.setValue(Resource.success(null))
                },
                {
                    if (it is NoConnectivityException) {
                        _cancelResult.setValue(Resource.offlineError())
                    } else {
                        _cancelResult.setValue(Resource.error(AppUtils.getErrorMessage(it), null))
                    }
                })

    }

    fun loadPendingTimeOffs() {
        val loggedInUserId = preferencesHelper.loggedInUserId
        // Null dates and the PENDING status go into the request, and the filter field is rebuilt
        // on every call.
        timeoffFilter = TimeoffFilter(null, null, loggedInUserId, "PENDING")
        timesheetRepository.fetchTimeoffRequests(timeoffFilter).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<ApiResponse<List<Request>>> {
            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                disposables.add(d)
                // onSubscribe runs on the thread that called loadPendingTimeOffs, not the
                // observeOn thread, so setValue here requires calling from the main thread.
                timeOffs.setValue(Resource.loading(null))
            }

            override fun onSuccess(t: ApiResponse<List<Request>>) {
                // A null list and an empty list both become empty, so this method never publishes
                // success with an empty list.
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
