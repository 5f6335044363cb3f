package zuper.features.timesheet.timeoff.factories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import l.a.r_2
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.core.util.subscribeUiSingle
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.model.request.Request
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.timeoff.TimeoffFilter
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.timesheet.TimesheetApi
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data.util.SingleLiveEvent

/**
 * Lists the logged-in user's pending time-off requests and cancels one by id.
 */
class PendingTimeOffViewModel(private val timesheetRepository: TimesheetApi, jobRepository: JobRepository,
                              private val preferencesHelper: AppPreferences)
    : BaseViewModel() {
    val timeOffs = MutableLiveData<Resource<List<Request>>>()
    private lateinit var timeoffFilter: TimeoffFilter
    private val cancelEvent = SingleLiveEvent<Any>()
    private val _cancelResult = MutableLiveData<Resource<String>>()
    val cancelResult: LiveData<Resource<String>>
        get() = _cancelResult

    /**
     * A successful cancel carries no payload. Failures other than lost connectivity are turned
     * into text by AppUtils.getErrorMessage.
     */
    fun cancelTimeOff(requestId: String) {

        val observable = timesheetRepository.cancelRequest(requestId)
        observable.subscribeUiSingle(disposable,
                {
                    _cancelResult.o(Resource.loading(null))
                },
                {
                    _cancelResult.o(Resource.success(null))
                },
                {
                    if (it is NoConnectivityException) {
                        _cancelResult.o(Resource.offlineError())
                    } else {
                        _cancelResult.o(Resource.error(AppUtils.getErrorMessage(it), null))
                    }
                })

    }

    fun loadPendingTimeOffs() {
        val loggedInUserId = preferencesHelper.loggedInUserId
        // Null dates leave the range unset, so only the user and the "PENDING" status narrow the
        // query. The filter is rebuilt on every call.
        timeoffFilter = TimeoffFilter(null, null, loggedInUserId, "PENDING")
        timesheetRepository.fetchTimeoffRequests(timeoffFilter).q(l.a.b0.a.b()).l(l.a.u.b.a.a()).a(object : r_2<ApiResponse<List<Request>>> {
            override fun b(d: l.a.v.b) {
                disposable.b(d)
                timeOffs.o(Resource.loading(null))
            }

            override fun onSuccess(t: ApiResponse<List<Request>>) {
                // An empty list is posted as empty, not success, so observers can tell it apart
                // from a populated list.
                if (!t.data.isEmpty()) {
                    timeOffs.o(Resource.success(t.data))
                } else {
                    timeOffs.o(Resource.empty(null))
                }
            }

            override fun a(e: Throwable) {
                if (e is NoConnectivityException) {
                    timeOffs.o(Resource.offlineError())
                } else {
                    // Any other failure is posted without a message.
                    timeOffs.o(Resource.error(null, null))
                }
            }
        })
    }
}
