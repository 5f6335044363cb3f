/*
 * Wraps a Retrofit-generated JobApi and exposes job, note, route, holiday, template and listing
 * calls, most of them passed straight through. The RxJava methods return Singles that send nothing
 * until subscribed. The suspend methods run the request inside the calling coroutine and return a
 * nullable ApiResponse. Several methods first wrap their arguments in request objects such as
 * JobWrapper, NoteWrapper or the two-level Update*RequestWrapper types. The filtered listings
 * unpack a WorkOrderFilter into separate query arguments. The repository holds no state besides
 * the service instance, so its calls can be made in any order.
 */
package zuper.libraries.data.job

import com.google.gson.JsonObject
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import zuper.libraries.data.activity.ActivityEntry
import zuper.libraries.data.activity.Job
import zuper.libraries.data.activity.JobCategory
import zuper.libraries.data.activity.JobStatusGroup
import zuper.libraries.data.activity.RecurringJob
import zuper.libraries.data.activity.UpdateCustomFieldsRequest
import zuper.libraries.data.activity.UpdateCustomFieldsRequestWrapper
import zuper.libraries.data.activity.UpdateJobDetails
import zuper.libraries.data.activity.UpdateJobDetailsRequestWrapper
import zuper.libraries.data.activity.UpdateJobProductsRequest
import zuper.libraries.data.activity.UpdateJobProductsRequestWrapper
import zuper.libraries.data.activity.WorkOrderFilter
import zuper.libraries.data.customfield.FormField
import zuper.libraries.data.holiday.Holiday
import zuper.libraries.data.notes.Note
import zuper.libraries.data.product.JobProductRequest
import zuper.libraries.data.route.JobRoute
import zuper.libraries.data.route.JobRouteConfig
import zuper.libraries.data.route.JobRouteDetail
import zuper.libraries.data.route.JobRouteOptimizeRequest
import zuper.libraries.data.stats.JobCount
import zuper.libraries.data.template.JobCardRequest
import zuper.libraries.data.template.JobTemplate
import zuper.libraries.data.remote.api.JobApi
import zuper.libraries.data.remote.response.ApiResponse
import zuper.libraries.data.remote.assignment.JobDetails
import zuper.libraries.data.remote.assignment.JobList
import zuper.libraries.data.remote.assignment.JobOnDemandAssignmentRequest
import zuper.libraries.data.remote.assignment.JobStatusUpdate
import zuper.libraries.data.remote.assignment.JobWrapper
import zuper.libraries.data.remote.assignment.LeaveRequest
import zuper.libraries.data.remote.assignment.MessageResponse
import zuper.libraries.data.remote.customfield.CustomFieldRequest
import zuper.libraries.data.remote.job.JobReference
import zuper.libraries.data.remote.job.JobRequest
import zuper.libraries.data.remote.note.NoteRequest
import zuper.libraries.data.remote.note.NoteWrapper

class JobRepository(retrofit: Retrofit) {
    /**
     * Created once per repository from the given Retrofit instance; every method below delegates
     * to it.
     */
    private val jobService: JobApi = retrofit.create(JobApi::class.java)

    /**
     * Wraps the given JobDetails in a JobWrapper before sending it through updateJobAddress.
     */
    fun postJobAddress(jobAddressWrapper: JobDetails): Single<ApiResponse<Any>> = jobService.updateJobAddress(
        JobWrapper(
            jobAddressWrapper
        )
    )

    /**
     * Builds the body by hand as {"job": {"job_uid": ..., "job_description": ...}} instead of
     * using a typed request class.
     */
    fun updateJobDescription(jobUid: String, description: String?): Single<ApiResponse<Void>> {
        val root = JsonObject()
        val job = JsonObject()
        job.addProperty("job_uid", jobUid)
        // Gson's addProperty with a null String stores a JsonNull member, so a null description
        // still appears as a key in the JsonObject.
        job.addProperty("job_description", description)
        root.add("job", job)
        // Only the two properties added above are in the body; no other job fields are included.
        return jobService.updateJobFromJson(root)
    }

    fun updateJobCustomFields(
        jobUid: String,
        requests: List<CustomFieldRequest>
    ): Single<ApiResponse<Void>> {
        // Nests the job uid and the field list two levels deep: an
        // UpdateCustomFieldsRequestWrapper around an UpdateCustomFieldsRequest.
        return jobService.updateJobCustomFields(
            UpdateCustomFieldsRequestWrapper(
                UpdateCustomFieldsRequest(jobUid, requests)
            )
        )
    }

    /**
     * Sends jobUid, title and priority as UpdateJobDetails through JobApi.updateJobDetails.
     */
    suspend fun updateJobDetails(
        jobUid: String,
        jobTitle: String,
        jobPriority: String
    ): ApiResponse<Void>? {
        return jobService.updateJobDetails(
            UpdateJobDetailsRequestWrapper(UpdateJobDetails(jobUid, jobTitle, jobPriority))
        )
    }

    /**
     * Uses the same two-level wrapping as updateJobDetails, with UpdateJobProductsRequest carrying
     * the job uid and product list; the result is null whenever the service returns null.
     */
    suspend fun updateJobProducts(
        jobUid: String,
        products: List<JobProductRequest>
    ): ApiResponse<Void>? {
        return jobService.updateJobProducts(
            UpdateJobProductsRequestWrapper(UpdateJobProductsRequest(jobUid, products))
        )
    }

    /**
     * Unlike most calls here, the job uid travels as a separate argument beside the request, and
     * the result is a MessageResponse rather than an ApiResponse.
     */
    fun updateJobStatus(
        jobUid: String,
        request: JobStatusUpdate
    ): Single<MessageResponse> {
        return jobService.updateJobStatus(jobUid, request)
    }

    /**
     * Passes the isPrivate flag straight to the service together with both uids; no request body
     * is built here.
     */
    suspend fun updateJobNote(
        jobUid: String,
        noteUid: String,
        isPrivate: Boolean
    ): ApiResponse<Void>? {
        return jobService.updateJobNote(jobUid, noteUid, isPrivate)
    }

    /**
     * The type string is wrapped in a JobOnDemandAssignmentRequest and sent through the service's
     * acceptJob call.
     */
    fun updateJobAssignment(jobUid: String, type: String): Single<ApiResponse<Any>> {
        return jobService.acceptJob(jobUid, JobOnDemandAssignmentRequest(type))
    }

    /**
     * Takes the remote job model, which shares its simple name with the imported activity Job and
     * is therefore written fully qualified, and wraps it in a JobRequest for createNewJob.
     */
    fun submitJobRequest(jobRequest: zuper.libraries.data.remote.job.Job): Single<JobReference> {
        return jobService.createNewJob(JobRequest(jobRequest))
    }

    suspend fun deleteJobNote(jobUid: String, noteUid: String): ApiResponse<Void>? {
        return jobService.deleteJobNote(jobUid, noteUid)
    }

    fun getJobCustomFields(): Single<ApiResponse<List<FormField>>> {
        return jobService.getCustomFields()
    }

    /**
     * Makes two calls in sequence: it lists the routes from fromDate to toDate, then fetches the
     * detail of the first one. Returns null when the listing's data is null or empty, so the
     * detail call is skipped.
     */
    suspend fun getEmployeeRoute(fromDate: String, toDate: String): JobRouteDetail? {
        val routesListing = jobService.getRoutes(fromDate, toDate, 1, 1)
        val routes = routesListing.data
        if (routes.isNullOrEmpty()) {
            return null
        }
        // The isNullOrEmpty check above guarantees that first() has an element to return.
        val routeUid = routes.first().routeUid
        // The result is also null when the detail response's data is null.
        return jobService.getRouteSuspend(routeUid).data
    }

    suspend fun getHolidays(
        fromDate: String,
        toDate: String,
        limit: Int,
        page: Int
    ): ApiResponse<List<Holiday>>? {
        // Paging is left entirely to the caller: limit and page pass through unchanged.
        return jobService.getHolidays(fromDate, toDate, limit, page)
    }

    fun getJobActivities(
        page: Int,
        count: Int,
        jobUid: String
    ): Single<ApiResponse<List<ActivityEntry>>> {
        return jobService.getJobActivities(page, count, jobUid)
    }

    fun getJobCategories(): Single<ApiResponse<List<JobCategory>>> {
        return jobService.getJobCategories()
    }

    suspend fun getJobScheduleCount(fromDate: String, toDate: String): ApiResponse<List<JobCount>>? {
        return jobService.getJobScheduleCount(fromDate, toDate)
    }

    fun getJobDetail(jobUuid: String): Single<ApiResponse<Job>> {
        return jobService.getJob(jobUuid)
    }

    /**
     * Like getJobDetail this yields an ApiResponse<Job> for one uid, but it suspends instead of
     * returning a Single, and it calls a different service method.
     */
    suspend fun getJobSummary(uid: String): ApiResponse<Job>? {
        return jobService.getJobDetailsSuspend(uid)
    }

    fun getJobMessages(page: Int, limit: Int, jobUid: String): Single<JobList> {
        return jobService.getMessages(page, limit, jobUid)
    }

    fun getJobNotes(jobUuid: String): Single<ApiResponse<List<Note>>> {
        return jobService.listJobNotes(jobUuid)
    }

    suspend fun getRouteConfig(routeUid: String, jobUid: String): ApiResponse<JobRouteConfig>? {
        return jobService.getRouteConfig(routeUid, jobUid)
    }

    /**
     * Makes the same detail call that getEmployeeRoute makes in its second step, without the
     * listing lookup.
     */
    suspend fun getJobRouteInfo(uid: String): ApiResponse<JobRouteDetail>? {
        return jobService.getRouteSuspend(uid)
    }

    /**
     * Makes the same listing call, with the same fixed 1, 1 arguments, that getEmployeeRoute uses
     * to find its route.
     */
    suspend fun getJobRoutesPage(fromDate: String, toDate: String): ApiResponse<List<JobRoute>>? {
        return jobService.getRoutes(fromDate, toDate, 1, 1)
    }

    fun getJobStatuses(categoryUid: String): Single<ApiResponse<JobStatusGroup>> {
        return jobService.getJobStatus(categoryUid)
    }

    fun getJobTemplates(): Single<ApiResponse<List<JobTemplate>>> {
        return jobService.getJobTemplates()
    }

    /**
     * Unpacks the WorkOrderFilter into separate positional arguments of listJobsPaged, so their
     * order must match that method's parameters. The selected statuses go through
     * joinSelectedStatuses instead of a raw field. Compared with searchFilteredJobs, this also
     * passes scheduledFrom, scheduledTo and timeZone.
     */
    fun getFilteredJobs(
        offset: Int,
        limit: Int,
        jobSortAndFilter: WorkOrderFilter
    ): Single<ApiResponse<List<Job>>> {
        return jobService.listJobsPaged(
            offset,
            limit,
            jobSortAndFilter.sortOrder,
            jobSortAndFilter.sortBy,
            jobSortAndFilter.siteUid,
            jobSortAndFilter.branchUid,
            jobSortAndFilter.assigneeUid,
            jobSortAndFilter.workflowUid,
            jobSortAndFilter.joinSelectedStatuses(),
            jobSortAndFilter.clientUid,
            jobSortAndFilter.statusFilter,
            jobSortAndFilter.searchText,
            jobSortAndFilter.remarksText,
            jobSortAndFilter.searchKeyword,
            jobSortAndFilter.signature,
            jobSortAndFilter.workflow,
            jobSortAndFilter.toTimestamp,
            jobSortAndFilter.modifiedBy,
            jobSortAndFilter.dueDate,
            jobSortAndFilter.ownerUid,
            jobSortAndFilter.urgent,
            jobSortAndFilter.scheduledFrom,
            jobSortAndFilter.scheduledTo,
            jobSortAndFilter.timeZone
        )
    }

    /**
     * Suspending counterpart of getFilteredJobs. It calls listJobs with the same filter fields up
     * to urgent and leaves out the scheduled range and the time zone.
     */
    suspend fun searchFilteredJobs(offset: Int, limit: Int, filter: WorkOrderFilter): ApiResponse<List<Job>>? {
        return jobService.listJobs(
            offset,
            limit,
            filter.sortOrder,
            filter.sortBy,
            filter.siteUid,
            filter.branchUid,
            filter.assigneeUid,
            filter.workflowUid,
            filter.joinSelectedStatuses(),
            filter.clientUid,
            filter.statusFilter,
            filter.searchText,
            filter.remarksText,
            filter.searchKeyword,
            filter.signature,
            filter.workflow,
            filter.toTimestamp,
            filter.modifiedBy,
            filter.dueDate,
            filter.ownerUid,
            filter.urgent
        )
    }

    /**
     * Only the sort order, the sort field and the search keyword are taken from the filter; all
     * other WorkOrderFilter fields play no part in this listing.
     */
    suspend fun getRecurringJobs(page: Int, count: Int, filter: WorkOrderFilter): ApiResponse<List<RecurringJob>>? {
        return jobService.getRecurringJobs(
            page,
            count,
            filter.sortOrder,
            filter.sortBy,
            filter.searchKeyword
        )
    }

    /**
     * The optimize request may be null and is passed through as is.
     */
    suspend fun optimizeRoute(routeUid: String, request: JobRouteOptimizeRequest?): ApiResponse<Void>? {
        return jobService.optimizeRoute(routeUid, request)
    }

    /**
     * Passes a LeaveRequest to the service's scheduleJob call and returns its untyped ApiResponse.
     */
    fun scheduleJob(request: LeaveRequest): Single<ApiResponse<Any>> {
        return jobService.scheduleJob(request)
    }

    /**
     * Despite the get prefix, this sends the JobCardRequest through uploadJobCard and returns the
     * raw OkHttp ResponseBody, which the caller has to read and close.
     */
    fun getJobCard(
        jobUid: String,
        jobCardRequest: JobCardRequest
    ): Single<ResponseBody> {
        return jobService.uploadJobCard(jobUid, jobCardRequest)
    }

    suspend fun addJobNote(
        jobUid: String,
        request: NoteRequest,
        isPrivate: Boolean
    ): ApiResponse<Note>? {
        // The NoteRequest is wrapped in a NoteWrapper, and isPrivate is sent beside it as a
        // separate argument.
        return jobService.addJobNote(jobUid, NoteWrapper(request), isPrivate)
    }

    /**
     * Sends a caller-built RequestBody unchanged. Here the body comes before the uid, the reverse
     * of addJobNote's argument order.
     */
    fun addJobNoteFromBody(requestBody: RequestBody, jobUuid: String): Single<ApiResponse<Note>> {
        return jobService.addJobNoteRaw(requestBody, jobUuid)
    }

    /**
     * Takes the same jobUid and JobCardRequest as getJobCard, but goes through updateJobCard and
     * returns a parsed ApiResponse instead of the raw body.
     */
    fun updateJobCard(
        jobUid: String,
        jobCardRequest: JobCardRequest
    ): Single<ApiResponse<Any>> {
        return jobService.updateJobCard(jobUid,jobCardRequest)
    }
}
