/*
 * Forwards a date range and stat type to the analytics service built once from the given Retrofit,
 * and returns its wrapped job stats response as received.
 */
package zuper.libraries.data.analytics

import retrofit2.Retrofit

import zuper.libraries.data.remote.api.AnalyticsApi
import zuper.libraries.data.remote.job2.JobsPayload
import zuper.libraries.data.remote.response.ApiResponse

class AnalyticsStatsRepository(retrofit: Retrofit) {

    private val service: AnalyticsApi = retrofit.create(AnalyticsApi::class.java)

    suspend fun fetchStats(dateRange: String, statType: String): ApiResponse<JobsPayload> = service.fetchJobStats(dateRange, statType)
}
