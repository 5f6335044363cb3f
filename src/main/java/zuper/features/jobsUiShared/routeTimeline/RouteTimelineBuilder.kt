/*
 * Turns a job route into a flat list of timeline rows: one start-location header followed by one
 * row per job in sequence order. Each row takes its timeline view type from its index among
 * jobs.size + 1 slots. The header is slot 0, and the job at sorted index pos is slot pos + 1.
 */
package zuper.features.jobsUiShared.routeTimeline

import com.github.vipulasri.timelineview.TimelineView
import zuper.features.shared.listeners.ItemClickListener
import zuper.libraries.data.companyconfig.CompanyConfig
import zuper.libraries.data.route.JobRouteDetail
import zuper.libraries.navigation.Navigator

object RouteTimelineBuilder {
    fun buildRouteItems(
        jobRoute: JobRouteDetail,
        distanceMetric: String,
        navigator: Navigator,
        companyConfiguration: CompanyConfig,
        jobClickListener: ItemClickListener
    ): List<com.xwray.groupie.Group> {
        val items = mutableListOf<com.xwray.groupie.Group>()
        val sortedJobs = jobRoute.jobs.sortedBy { it.sequence }

        items.add(RouteTimelineItem(
            routeName = jobRoute.routeName,
            startLocation = jobRoute.startLocation,
            position = TimelineView.getTimeLineViewType(0, jobRoute.jobs.size + 1),
            isCurrent = sortedJobs.isNotEmpty() && sortedJobs[0].job.isCurrent,
            isCompleted = companyConfiguration.jobs?.enforceSequentialExecution
        ))

        sortedJobs.forEachIndexed { pos, job ->
            items.add(JobTimelineItem(
                routeJob = job,
                position = pos + 1,
                transportMode = jobRoute.transportMode,
                distanceMetric = distanceMetric,
                navigator = navigator,
                lineStyle = TimelineView.getTimeLineViewType(pos + 1, jobRoute.jobs.size + 1),
                hideEmployees = companyConfiguration.jobs?.isHideAssignedToFe,
                highlighted = pos + 1 < sortedJobs.size && sortedJobs[pos + 1].job.isCurrent,
                highlightStart = companyConfiguration.jobs?.enforceSequentialExecution,
                clickListener = jobClickListener
            ))
        }

        return items
    }
}
