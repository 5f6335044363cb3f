/*
 * Declares Retrofit calls for user shifts, time-off requests, timesheet entries and user feedback.
 * The interface keeps no state. Single methods send once per subscription, and suspend methods
 * send when a coroutine calls them. Shift and time-off requests each have create, update and
 * delete calls keyed by a uid in the path.
 */
package zuper.libraries.data.remote.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import zuper.libraries.data.model.attendance.CheckRecord
import zuper.libraries.data.model.request.Request
import zuper.libraries.data.shift.Shift
import zuper.libraries.data.remote.attendance.AttendanceCheck
import zuper.libraries.data.remote.attendance.TimesheetPage
import zuper.libraries.data.remote.employee.FeedbackWrapper
import zuper.libraries.data.remote.shift.ShiftsRequestWrapper
import zuper.libraries.data.remote.shift.UpdateShiftWrapper
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.timeoff.TimeoffWrapper

interface TimesheetApi {
    /**
     * Shift calls use the api/timesheet/user_shifts path, while the other calls here use
     * api/timesheets; both dates are required.
     */
    @GET("api/timesheet/user_shifts")
    fun getUserShifts(
        @Query("filter.start_date") startDate: String,
        @Query("filter.end_date") endDate: String
    ): Single<ApiResponse<List<Shift>>>

    @GET("api/timesheets/request/timeoff/{request_uid}")
    fun getTimeOffRequest(@Path("request_uid") requestUid: String): Single<ApiResponse<Request>>

    @GET("api/timesheets/{user_uuid}")
    fun getUserTimesheets(@Path("user_uuid") userUuid: String): Single<ApiResponse<List<CheckRecord>>>

    /**
     * filter.user_id is always sent, and a null date bound or approval status is left out of the
     * query.
     */
    @GET("api/timesheets/request/timeoff")
    fun getTimeOffRequests(
        @Query("filter.from_date") fromDate: String?,
        @Query("filter.to_date") toDate: String?,
        @Query("filter.user_id") userId: String,
        @Query("filter.approval_status") approvalStatus: String?
    ): Single<ApiResponse<List<Request>>>

    /**
     * date is a top-level key, while keyword, type and user_uid are sent as filter.* keys; a null
     * value is left out.
     */
    @GET("api/timesheets")
    fun getTimesheets(
        @Query("page") page: Int,
        @Query("count") count: Int,
        @Query("date") date: String?,
        @Query("filter.keyword") keyword: String?,
        @Query("filter.type") type: String?,
        @Query("filter.user_uid") userUid: String?
    ): Single<ApiResponse<TimesheetPage>>

    @POST("api/timesheets/request/timeoff")
    fun createTimeOffRequest(@Body request: TimeoffWrapper): Single<ApiResponse<Void>>

    /**
     * The update takes the same TimeoffWrapper as the create call, with the target chosen by
     * request_uid in the path.
     */
    @PUT("api/timesheets/request/timeoff/{request_uid}")
    fun updateTimeOffRequest(
        @Path("request_uid") requestUid: String,
        @Body request: TimeoffWrapper
    ): Single<ApiResponse<Void>>

    @DELETE("api/timesheets/request/timeoff/{request_uid}")
    fun deleteTimeOffRequest(@Path("request_uid") requestUid: String): Single<ApiResponse<Void>>

    @POST("api/timesheet/user_shifts")
    fun createUserShift(@Body request: ShiftsRequestWrapper): Single<ApiResponse<Void>>

    @PUT("api/timesheet/user_shifts/{shift_uid}")
    fun updateShift(
        @Path("shift_uid") shiftUid: String,
        @Body request: UpdateShiftWrapper
    ): Single<ApiResponse<Void>>

    @DELETE("api/timesheet/user_shifts/{shift_uid}")
    fun deleteUserShift(@Path("shift_uid") shiftUid: String): Single<ApiResponse<Void>>

    @POST("api/timesheets")
    suspend fun createTimesheet(@Body body: AttendanceCheck?): ApiResponse<Void?>

    @POST("api/user/feedback")
    suspend fun submitFeedback(@Body body: FeedbackWrapper): ApiResponse<Void?>
}
