/*
 * Declares the job-related HTTP calls of a Retrofit service: listing and filtering jobs, reading
 * and editing one job with its notes, status and card, and fetching activities, categories,
 * templates, routes, holidays, schedule counts and recurring jobs. Retrofit builds the
 * implementation from the annotations and resolves each relative path against the base URL of the
 * Retrofit instance that creates it. A method returning Single sends nothing until it is
 * subscribed, and each subscription sends its own request; a suspend method sends its request when
 * a coroutine calls it. The interface keeps no state, so calls may come in any order.
 */
package zuper.libraries.data.remote.api

import com.google.gson.JsonObject
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import zuper.libraries.data.activity.ActivityEntry
import zuper.libraries.data.activity.Job
import zuper.libraries.data.activity.JobCategory
import zuper.libraries.data.activity.JobStatusGroup
import zuper.libraries.data.activity.RecurringJob
import zuper.libraries.data.activity.UpdateCustomFieldsRequestWrapper
import zuper.libraries.data.activity.UpdateJobDetailsRequestWrapper
import zuper.libraries.data.activity.UpdateJobProductsRequestWrapper
import zuper.libraries.data.customfield.FormField
import zuper.libraries.data.route.JobRoute
import zuper.libraries.data.route.JobRouteConfig
import zuper.libraries.data.route.JobRouteDetail
import zuper.libraries.data.route.JobRouteOptimizeRequest
import zuper.libraries.data.stats.JobCount
import zuper.libraries.data.holiday.Holiday
import zuper.libraries.data.notes.Note
import zuper.libraries.data.template.JobCardRequest
import zuper.libraries.data.template.JobTemplate
import zuper.libraries.data.remote.assignment.JobList
import zuper.libraries.data.remote.assignment.JobOnDemandAssignmentRequest
import zuper.libraries.data.remote.assignment.JobStatusUpdate
import zuper.libraries.data.remote.assignment.JobWrapper
import zuper.libraries.data.remote.assignment.LeaveRequest
import zuper.libraries.data.remote.assignment.MessageResponse
import zuper.libraries.data.remote.job.JobReference
import zuper.libraries.data.remote.job.JobRequest
import zuper.libraries.data.remote.note.NoteWrapper
import zuper.libraries.data.remote.response.ApiResponse

interface JobApi {
    /**
     * Paged job list for Rx callers. Retrofit leaves a null argument out of the query string, so
     * only the filters that are set reach the server, while page and count are always sent. A set
     * isRecurrence goes out as "true" or "false", and status is a top-level key, separate from
     * filter.job_status. Unlike the suspend listJobs below, this call also takes the due-date
     * range and the scheduled filter.
     */
    @GET("api/jobs")
    fun listJobsPaged(
        @Query("page") page: Int,
        @Query("count") count: Int,
        @Query("sort") sort: String?,
        @Query("sort_by") sortBy: String?,
        @Query("filter.category") category: String?,
        @Query("filter.job_status") jobStatus: String?,
        @Query("filter.keyword") keyword: String?,
        @Query("filter.priority") priority: String?,
        @Query("filter.job_tags") jobTags: String?,
        @Query("filter.from_date") fromDate: String?,
        @Query("filter.to_date") toDate: String?,
        @Query("status") status: String?,
        @Query("filter.assigned_to") assignedTo: String?,
        @Query("filter.customer") customer: String?,
        @Query("filter.assigned") assigned: String?,
        @Query("filter.customer_feedback") customerFeedback: String?,
        @Query("filter.created_by") createdBy: String?,
        @Query("filter.assigned_to_team") assignedToTeam: String?,
        @Query("filter.custom_field") customField: String?,
        @Query("filter.created_at") createdAt: String?,
        @Query("filter.is_recurrence") isRecurrence: Boolean?,
        @Query("filter.due_date_from") dueDateFrom: String?,
        @Query("filter.due_date_to") dueDateTo: String?,
        @Query("filter.scheduled") scheduled: String?
    ): Single<ApiResponse<List<Job>>>

    /**
     * The reply payload is typed Any, so callers get whatever Gson builds for arbitrary JSON
     * rather than a model class.
     */
    @PUT("api/jobs/schedule")
    fun scheduleJob(@Body body: LeaveRequest): Single<ApiResponse<Any>>

    /**
     * Same POST as uploadJobCard below, but this one parses the reply into ApiResponse, while
     * uploadJobCard returns the body unparsed.
     */
    @POST("api/jobs/{job_uid}/card")
    fun updateJobCard(@Path("job_uid") jobUid: String, @Body body: JobCardRequest): Single<ApiResponse<Any>>

    /**
     * Rx twin of getJobDetailsSuspend, which calls the same path. The uuid is percent-encoded into
     * the path, so a slash inside it stays part of this segment.
     */
    @GET("api/jobs/{job_uuid}")
    fun getJob(@Path("job_uuid") jobUuid: String): Single<ApiResponse<Job>>

    @GET("api/jobs/{job_uuid}/note")
    fun listJobNotes(@Path("job_uuid") jobUuid: String): Single<ApiResponse<List<Note>>>

    /**
     * The reply is read as MessageResponse, not ApiResponse, so a status change is checked through
     * a different wrapper than most calls here.
     */
    @PUT("api/jobs/{job_uuid}/status")
    fun updateJobStatus(@Path("job_uuid") jobUuid: String, @Body status: JobStatusUpdate): Single<MessageResponse>

    /**
     * Pages with limit rather than count, and jobUid goes in the query, not in the path.
     */
    @GET("api/messaging/message")
    fun getMessages(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("job_uid") jobUid: String
    ): Single<JobList>

    @POST("api/jobs/{job_uuid}/note")
    fun addJobNoteRaw(
        @Body text: okhttp3.RequestBody?,
        @Path("job_uuid") jobUuid: String
    ): Single<ApiResponse<Note>>

    /**
     * One of five PUT api/jobs declarations, along with updateJobCustomFields, updateJobAddress,
     * updateJobDetails and updateJobProducts. All five hit one URL, and the body type decides
     * which fields the server receives; this one sends a hand-built JsonObject unchanged.
     */
    @PUT("api/jobs")
    fun updateJobFromJson(@Body requestBody: JsonObject): Single<ApiResponse<Void>>

    @PUT("api/jobs")
    fun updateJobCustomFields(@Body jobDetailsRequest: UpdateCustomFieldsRequestWrapper): Single<ApiResponse<Void>>

    @PUT("api/jobs")
    fun updateJobAddress(@Body jobWrapper: JobWrapper): Single<ApiResponse<Any>>

    /**
     * The reply is read straight into JobReference, with no ApiResponse wrapper.
     */
    @POST("api/jobs")
    fun createNewJob(@Body jobRequest: JobRequest): Single<JobReference>

    /**
     * As in listJobsPaged, a null filter is left out of the query. A non-2xx reply throws
     * HttpException from this suspend call instead of returning.
     */
    @GET("api/jobs")
    suspend fun listJobs(
        @Query("page") page: Int,
        @Query("count") count: Int,
        @Query("sort") sort: String?,
        @Query("sort_by") sortBy: String?,
        @Query("filter.category") category: String?,
        @Query("filter.job_status") status: String?,
        @Query("filter.keyword") keyword: String?,
        @Query("filter.priority") priority: String?,
        @Query("filter.job_tags") jobTags: String?,
        @Query("filter.from_date") fromDate: String?,
        @Query("filter.to_date") toDate: String?,
        @Query("status") assignmentStatus: String?,
        @Query("filter.assigned_to") assignedTo: String?,
        @Query("filter.customer") customerUuid: String?,
        @Query("filter.assigned") assigned: String?,
        @Query("filter.customer_feedback") customerFeedback: String?,
        @Query("filter.created_by") createdBy: String?,
        @Query("filter.assigned_to_team") assignedToTeam: String?,
        @Query("filter.custom_field") customField: String?,
        @Query("filter.created_at") createdAt: String?,
        @Query("filter.is_recurrence") isRecurrence: Boolean?
    ): ApiResponse<List<Job>>

    @GET("api/settings/custom_fields?module_name=JOB&original_template=true")
    fun getCustomFields(): Single<ApiResponse<List<FormField>>>

    @GET("api/jobs/category")
    fun getJobCategories(): Single<ApiResponse<List<JobCategory>>>

    @GET("api/jobs/template")
    fun getJobTemplates(): Single<ApiResponse<List<JobTemplate>>>

    @GET("api/jobs/status/{category_uuid}")
    fun getJobStatus(@Path("category_uuid") categoryUuid: String): Single<ApiResponse<JobStatusGroup>>

    @POST("api/jobs/{job_uid}/accept")
    fun acceptJob(
        @Path("job_uid") jobUid: String,
        @Body request: JobOnDemandAssignmentRequest
    ): Single<ApiResponse<Any>>

    @GET("api/activities/job")
    fun getJobActivities(
        @Query("page") page: Int,
        @Query("count") count: Int,
        @Query("job_uid") jobUid: String
    ): Single<ApiResponse<List<ActivityEntry>>>

    /**
     * No converter runs on a ResponseBody, so the subscriber owns the body and must close it, or
     * read it fully with string() or bytes(), to release the connection.
     */
    @POST("api/jobs/{job_uid}/card")
    fun uploadJobCard(@Path("job_uid") jobUid: String, @Body body: JobCardRequest): Single<ResponseBody>

    /**
     * Coroutine form of getJob. A non-2xx reply throws HttpException instead of returning.
     */
    @GET("api/jobs/{job_uuid}")
    suspend fun getJobDetailsSuspend(@Path("job_uuid") jobUuid: String): ApiResponse<Job>

    /**
     * With Void as the type, no payload is read beyond ApiResponse itself.
     */
    @PUT("api/jobs")
    suspend fun updateJobDetails(@Body body: UpdateJobDetailsRequestWrapper): ApiResponse<Void>

    @PUT("api/jobs")
    suspend fun updateJobProducts(@Body body: UpdateJobProductsRequestWrapper): ApiResponse<Void>

    @PUT("api/jobs/{job_uid}/note/{note_uid}")
    suspend fun updateJobNote(
        @Path("job_uid") jobUid: String,
        @Path("note_uid") noteUid: String,
        @Query("is_private") isPrivate: Boolean
    ): ApiResponse<Void>

    /**
     * notify_users is non-null, so it is sent on every call.
     */
    @POST("api/jobs/{job_uuid}/note")
    suspend fun addJobNote(
        @Path("job_uuid") jobUid: String,
        @Body request: NoteWrapper,
        @Query("notify_users") notify: Boolean
    ): ApiResponse<Note>

    @DELETE("api/jobs/{job_uid}/note/{note_uid}")
    suspend fun deleteJobNote(
        @Path("job_uid") jobUid: String,
        @Path("note_uid") noteUid: String
    ): ApiResponse<Void>

    @GET("api/routes")
    suspend fun getRoutes(
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): ApiResponse<List<JobRoute>>

    @GET("api/jobs/schedule/count")
    suspend fun getJobScheduleCount(
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String
    ): ApiResponse<List<JobCount>>

    @GET("api/routes/{route_uid}")
    suspend fun getRouteSuspend(@Path("route_uid") routeUid: String): ApiResponse<JobRouteDetail>

    @GET("api/routes/{route_uid}/config")
    suspend fun getRouteConfig(
        @Path("route_uid") routeUid: String,
        @Query("job_uid") jobUid: String
    ): ApiResponse<JobRouteConfig>

    @POST("api/routes/{route_uid}/optimize")
    suspend fun optimizeRoute(
        @Path("route_uid") routeUid: String,
        @Body request: JobRouteOptimizeRequest?
    ): ApiResponse<Void>

    /**
     * Holidays take filter.from_date and filter.to_date, while getRoutes and getJobScheduleCount
     * send plain from_date and to_date.
     */
    @GET("api/company/holidays")
    suspend fun getHolidays(
        @Query("filter.from_date") fromDate: String,
        @Query("filter.to_date") toDate: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): ApiResponse<List<Holiday>>

    /**
     * Every argument is non-null, so each call must give a sort, a sort key and a customer.
     */
    @GET("api/recurring_jobs")
    suspend fun getRecurringJobs(
        @Query("page") page: Int,
        @Query("count") count: Int,
        @Query("sort") sort: String,
        @Query("sort_by") sortBy: String,
        @Query("filter.customer") customer: String
    ): ApiResponse<List<RecurringJob>>
}
