/*
 * Exposes the timesheet, shift, time-off and feedback endpoints through one class built from a
 * Retrofit instance. Each method forwards to a single call on the generated service, wrapping or
 * unpacking its arguments first. Most methods return an RxJava Single, which sends nothing until
 * it is subscribed, while submitFeedback and createTimesheet suspend and make the call directly.
 */
package zuper.libraries.data.timesheet

import io.reactivex.Single
import retrofit2.Retrofit
import zuper.libraries.data.model.attendance.CheckRecord
import zuper.libraries.data.model.request.Request
import zuper.libraries.data.shift.Shift
import zuper.libraries.data.remote.api.TimesheetApi as TimesheetService
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.attendance.AttendanceCheck
import zuper.libraries.data.remote.attendance.PagedFilter
import zuper.libraries.data.remote.attendance.TimesheetPage
import zuper.libraries.data.remote.employee.FeedbackContent
import zuper.libraries.data.remote.employee.FeedbackWrapper
import zuper.libraries.data.remote.shift.ShiftFilterRequest
import zuper.libraries.data.remote.shift.ShiftRequest
import zuper.libraries.data.remote.shift.ShiftsRequestWrapper
import zuper.libraries.data.remote.shift.UpdateShiftWrapper
import zuper.libraries.data.remote.timeoff.TimeoffFilter
import zuper.libraries.data.remote.timeoff.TimeoffWrapper

class TimesheetApi(retrofit: Retrofit) {
    /**
     * Created once per instance; Retrofit implements the service interface, so every method here
     * shares this proxy.
     */
    private val api: TimesheetService =
        retrofit.create(TimesheetService::class.java)

    /**
     * The whole list goes out in one wrapper, so all the shifts travel in a single request.
     */
    fun submitRequests(requests: List<ShiftRequest>): Single<ApiResponse<Void>> {
        return api.createUserShift(ShiftsRequestWrapper(requests))
    }

    fun createTimeoffRequest(timeoffRequestWrapper: TimeoffWrapper): Single<ApiResponse<Void>> {
        return api.createTimeOffRequest(timeoffRequestWrapper)
    }

    fun deleteShift(shiftUid: String): Single<ApiResponse<Void>> {
        return api.deleteUserShift(shiftUid)
    }

    fun cancelRequest(requestId: String): Single<ApiResponse<Void>> {
        return api.deleteTimeOffRequest(requestId)
    }

    /**
     * Only the start and end dates of the filter reach the server.
     */
    fun fetchUserShifts(request: ShiftFilterRequest): Single<ApiResponse<List<Shift>>> {
        return api.getUserShifts(request.startDate, request.endDate)
    }

    /**
     * The filter's four fields are passed in this order: fromData, toDate, userId, status.
     */
    fun fetchTimeoffRequests(filter: TimeoffFilter): Single<ApiResponse<List<Request>>> {
        return api.getTimeOffRequests(
            filter.fromData,
            filter.toDate,
            filter.userId,
            filter.status
        )
    }

    fun fetchTimeoff(timeOffUid: String): Single<ApiResponse<Request>> {
        return api.getTimeOffRequest(timeOffUid)
    }

    fun fetchPagedRecords(
        page: Int,
        pageSize: Int,
        filter: PagedFilter
    ): Single<ApiResponse<TimesheetPage>> {
        // Page and size come straight from the caller, and the filter adds date, keyword, type and
        // user.
        return api.getTimesheets(
            page,
            pageSize,
            filter.date,
            filter.keyword,
            filter.type,
            filter.userId
        )
    }

    fun fetchUserTimesheets(userId: String): Single<ApiResponse<List<CheckRecord>>> {
        return api.getUserTimesheets(userId)
    }

    suspend fun submitFeedback(
        feedbackType: String?,
        feedbackMessage: String?
    ): ApiResponse<Void?> {
        // Type and message may be null; they are wrapped as given, with no check here.
        val wrapper = FeedbackWrapper().apply {
            setFeedback(FeedbackContent(feedbackType, feedbackMessage))
        }

        return api.submitFeedback(wrapper)
    }

    fun updateShift(
        shiftUid: String,
        request: ShiftRequest
    ): Single<ApiResponse<Void>> {
        // The shift uid goes as its own argument, while the body carries the request inside
        // UpdateShiftWrapper.
        return api.updateShift(
            shiftUid,
            UpdateShiftWrapper(
                request
            )
        )
    }

    fun updateTimeoffRequest(
        requestId: String,
        timeoffRequestWrapper: TimeoffWrapper
    ): Single<ApiResponse<Void>> {
        return api.updateTimeOffRequest(requestId, timeoffRequestWrapper)
    }

    suspend fun createTimesheet(check: AttendanceCheck?): ApiResponse<Void?> {
        // A null check is forwarded to the service unchanged.
        return api.createTimesheet(check)
    }
}
