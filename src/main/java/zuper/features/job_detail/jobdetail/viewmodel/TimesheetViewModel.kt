package zuper.features.job_detail.jobdetail.viewmodel

import androidx.lifecycle.x
import l.a.r_2
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.model.request.Request
import zuper.libraries.data.prefs.PreferencesHelper
import zuper.libraries.data.remote.assignment.LeaveRequest
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.timeoff.TimeoffFilter
import zuper.libraries.data.timesheet.TimesheetApi
import zuper.libraries.data.resource2.Resource

class TimesheetViewModel(
    private val timesheetRepository: TimesheetApi,
    private val preferencesHelper: PreferencesHelper,
    val commonUtils: AppUtils,
) : BaseViewModel() {

    val timesheetLiveData = x<Resource<List<Request>>>()
    fun fetchTimesheet(request: LeaveRequest) {
        val fromDate = request.fromDate
        val toDate = request.toDate
        val userId = preferencesHelper.loggedInUserId
        // Requests are filtered by the given date range and by the logged-in user's id, not by a
        // user taken from the request.
        val timeoffFilter = TimeoffFilter(fromDate, toDate, userId, null)
        timesheetRepository.fetchTimeoffRequests(
            timeoffFilter
        ).q(l.a.b0.a.b())
            .l(l.a.u.b.a.a()).a(object : r_2<ApiResponse<List<Request>>> {
                override fun onSuccess(listApiResponse: ApiResponse<List<Request>>) {
                    // An empty list is posted as an empty resource rather than a success, so
                    // observers see an empty state when nothing matches.
                    if (listApiResponse.data.isNotEmpty()) {
                        timesheetLiveData.o(Resource.success(listApiResponse.data))
                    } else {
                        timesheetLiveData.o(Resource.empty(null))
                    }
                }

                override fun a(e: Throwable) {
                    if (commonUtils.isNoConnectivityError(e)) {
                        timesheetLiveData.o(Resource.offlineError())
                    } else {
                        timesheetLiveData.o(Resource.error(null, null))
                    }
                }

                override fun b(d: l.a.v.b) {
                    disposables.b(d)
                    timesheetLiveData.o(Resource.loading(null))
                }
            })
    }

}
