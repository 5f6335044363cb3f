package zuper.features.jobsUiShared.routeTimeline

import com.github.vipulasri.timelineview.TimelineView
import zuper.features.shared.listeners.ItemClickListener
import zuper.libraries.data.companyconfig.CompanyConfig
import zuper.libraries.data.route.JobRouteDetail
import zuper.libraries.navigation.Navigator

/**
 * Returns one start-location item followed by one item per job, in sequence order.
 */
fun buildRouteItems(
    jobRoute: JobRouteDetail,
    distanceMetric: String,
    navigator: Navigator,
    companyConfiguration: CompanyConfig,
    jobClickListener: ItemClickListener
): List<h.k.a.c> {
    val items = mutableListOf<h.k.a.c>()
    // The number shown for each job is its 1-based rank after sorting, not the raw sequence value.
    val sortedJobs = jobRoute.jobs.sortedBy { it.sequence }

    items.add(RouteTimelineItem(
        routeName = jobRoute.routeName,
        startLocation = jobRoute.startLocation,
        position = TimelineView.a(0, jobRoute.jobs.size + 1),
        isCurrent = sortedJobs.isNotEmpty() && sortedJobs[0].job.isCurrent,
        isCompleted = companyConfiguration.jobs?.enforceSequentialExecution
    ))

    sortedJobs.forEachIndexed { pos, job ->
        items.add(JobTimelineItem(
            job = job,
            sequence = pos + 1,
            defaultTransportMode = jobRoute.transportMode,
            distanceUnit = distanceMetric,
            navigator = navigator,
            position = TimelineView.a(pos + 1, jobRoute.jobs.size + 1),
            isHideAssignedToEnabled = companyConfiguration.jobs?.isHideAssignedToFe,
            isPrevCompleted = pos + 1 < sortedJobs.size && sortedJobs[pos + 1].job.isCurrent,
            isCompleted = companyConfiguration.jobs?.enforceSequentialExecution,
            jobClickListener = jobClickListener
        ))
    }

    return items
}
