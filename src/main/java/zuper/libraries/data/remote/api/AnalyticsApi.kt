/*
 * One suspend Retrofit GET that fetches job statistics between two dates; both bounds are sent as
 * query strings exactly as the caller formats them.
 */
package zuper.libraries.data.remote.api

import retrofit2.http.GET
import retrofit2.http.Query
import zuper.libraries.data.remote.job2.JobsPayload
import zuper.libraries.data.remote.response.ApiResponse

interface AnalyticsApi {

    @GET("api/analytics/job_stats")
    suspend fun fetchJobStats(@Query("date") date: String, @Query("to_date") endDate: String): ApiResponse<JobsPayload>

}
