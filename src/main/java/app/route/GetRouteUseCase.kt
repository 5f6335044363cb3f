/*
 * Looks up a job route on the IO dispatcher: it lists routes for the date and start job, then
 * loads the detail of the first one listed.
 */
package app.route

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zuper.libraries.data.route.JobRouteDetail
import zuper.libraries.data.job.JobRepository

class GetRouteUseCase(
    private val jobRepository: JobRepository
) {
    suspend fun getRoute(date: String, startJobId: String): JobRouteDetail? {
        return withContext(Dispatchers.IO) {
            // A null response throws NullPointerException here, while an empty list returns null
            // below.
            val routesResponse = jobRepository.getJobRoutesPage(date, startJobId)!!
            if (routesResponse.data.isEmpty()) {
                return@withContext null
            }
            val routeUid = routesResponse.data.first().routeUid
            jobRepository.getJobRouteInfo(routeUid)!!.data
        }
    }
}
