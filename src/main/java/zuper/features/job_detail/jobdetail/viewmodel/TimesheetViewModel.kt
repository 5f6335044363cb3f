/*
 * Fetches the logged-in user's time-off requests between the dates in a LeaveRequest and posts the
 * outcome to timesheetLiveData. The Rx chain runs on the IO scheduler and delivers on the main
 * thread. Its subscription goes into the inherited disposables, and loading is posted when it
 * subscribes. A non-empty result is posted as success, and an empty one as an empty state.
 */
package zuper.features.job_detail.jobdetail.viewmodel

import androidx.lifecycle.MutableLiveData
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.model.request.Request
import zuper.libraries.data.prefs.PreferencesHelper
import zuper.libraries.data.remote.assignment.LeaveRequest
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.timeoff.TimeoffFilter
import zuper.libraries.data.source.timesheet.TimesheetApi
import zuper.libraries.data.resource2.Resource

class TimesheetViewModel(
    private val timesheetRepository: TimesheetApi,
    private val preferencesHelper: PreferencesHelper,
    val commonUtils: AppUtils,
) : BaseViewModel() {

    /**
     * Public and mutable, so code outside this class can also post to it.
     */
    val timesheetLiveData = MutableLiveData<Resource<List<Request>>>()
    fun fetchTimesheet(request: LeaveRequest) {
        val fromDate = request.fromDate
        val toDate = request.toDate
        val userId = preferencesHelper.loggedInUserId
        // The user id comes from the preferences, not from the request. The fourth filter argument
        // is left null.
        val timeoffFilter = TimeoffFilter(fromDate, toDate, userId, null)
        timesheetRepository.fetchTimeoffRequests(
            timeoffFilter
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : io.reactivex.SingleObserver<ApiResponse<List<Request>>> {
                override fun onSuccess(listApiResponse: ApiResponse<List<Request>>) {
                    // An empty list posts an empty state rather than a success, so observers can
                    // tell "no requests" apart from results.
                    if (listApiResponse.data.isNotEmpty()) {
                        timesheetLiveData.postValue(Resource.success(listApiResponse.data))
                    } else {
                        timesheetLiveData.postValue(Resource.empty(null))
                    }
                }

                override fun onError(e: Throwable) {
                    // An offline error when AppUtils reports no connectivity; otherwise an error
                    // with no message.
                    if (commonUtils.isNoConnectivityError(e)) {
                        timesheetLiveData.postValue(Resource.offlineError())
                    } else {
                        timesheetLiveData.postValue(Resource.error(null, null))
                    }
                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    disposables.add(d)
                    timesheetLiveData.postValue(Resource.loading(null))
                }
            })
    }

}
