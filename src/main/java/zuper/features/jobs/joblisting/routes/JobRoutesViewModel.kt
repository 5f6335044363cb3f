/*
 * Loads today's job route and requests route optimization, publishing each outcome as a Resource
 * on one of two LiveData streams. getJobRouteDetail sets loading, success, empty or error on the
 * route stream, and optimizeJobRoute reports on its own stream. Both run in viewModelScope, so
 * their work is cancelled with the ViewModel, and observers read the private mutable fields only
 * through the two getters.
 */
package zuper.features.jobs.joblisting.routes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.route.GetRouteUseCase
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zuper.libraries.core.base.BaseViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.route.JobRouteDetail
import zuper.libraries.data.route.JobRouteOptimizeRequest
import zuper.libraries.data.route.StartLocation
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.resource2.Resource
import zuper.libraries.data_room.util.DateUtils2

class JobRoutesViewModel(
    private val getRouteUseCase: GetRouteUseCase,
    private val jobRespository: JobRepository,
    private val commonUtils: AppUtils
) : BaseViewModel() {

    // LiveDatas for ViewModel
    private val jobRouteDetail = MutableLiveData<Resource<JobRouteDetail>>()
    private val optimizedJobRoute = MutableLiveData<Resource<JobRouteDetail>>()

    fun getJobRouteDetail(silent: Boolean = false) {
        // Both bounds come from the current time, so the request covers only today's route.
        val fromDate = DateUtils2.formatIsoDate(Date())
        val toDate = DateUtils2.formatIsoDate(Date())

        viewModelScope.launch {
            try {
                // A silent refresh skips the loading state, so observers keep their last value
                // while it reloads.
                if (!silent) {
                    jobRouteDetail.value = Resource.loading(null)
                }

                // A null result and a route with null or empty jobs both become empty; only a
                // route with at least one job is success. For example, a route with 0 jobs gives
                // Resource.empty carrying that route.
                getRouteUseCase.getRoute(fromDate, toDate)?.let {
                    val jobs = it.jobs

                    if (!jobs.isNullOrEmpty()) {
                        jobRouteDetail.value = Resource.success(it)
                    } else {
                        jobRouteDetail.value = Resource.empty(it)
                    }
                } ?: run { jobRouteDetail.value = Resource.empty(null) }
            } catch (e: Exception) {
                timber.log.Timber.e(e)

                // Connectivity failures get a distinct offline state, and every other exception
                // becomes a generic error with no data or message.
                if (e is NoConnectivityException) {
                    jobRouteDetail.value = Resource.offlineError()
                } else {
                    jobRouteDetail.value = Resource.error(null, null)
                }
            }
        }
    }

    fun getOptimizedJobRouteLiveData(): LiveData<Resource<JobRouteDetail>> = optimizedJobRoute

    //region ## ViewModel Impl ##
    fun getJobRouteDetailLiveData(): LiveData<Resource<JobRouteDetail>> = jobRouteDetail

    fun optimizeJobRoute(routeUid: String, startLocation: StartLocation) {
        viewModelScope.launch {
            try {
                optimizedJobRoute.value = Resource.loading(null)
                // The repository call runs off the main thread, while the LiveData writes before
                // and after it stay on viewModelScope's main dispatcher.
                withContext(Dispatchers.IO) {
                    jobRespository.optimizeRoute(
                        routeUid,
                        JobRouteOptimizeRequest(startLocation)
                    )
                }
                // Success carries no data, so the optimized route is not returned on this stream.
                optimizedJobRoute.value = Resource.success(null)
            } catch (e: Exception) {
                timber.log.Timber.e(e)

                // Unlike getJobRouteDetail, the offline check is delegated to AppUtils instead of
                // a type test on the exception.
                if (commonUtils.isNoConnectivityError(e)) {
                    optimizedJobRoute.value = Resource.offlineError()
                } else {
                    optimizedJobRoute.value = Resource.error(null, null)
                }
            }
        }
    }
    //endregion
}
