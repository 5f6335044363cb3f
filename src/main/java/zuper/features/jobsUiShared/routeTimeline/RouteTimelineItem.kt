package zuper.features.jobsUiShared.routeTimeline

import android.view.View
import zuper.features.jobsUiShared.R
import zuper.features.jobsUiShared.binding.ItemJobRouteStartLocationBinding
import zuper.libraries.core.ui.common.themeColor
import zuper.libraries.data.route.StartLocation

/**
 * Timeline row for the route's start location, showing the route name and address.
 */
internal class RouteTimelineItem(
    private val routeName: String,
    private val startLocation: StartLocation,
    private val position: Int,
    private val isCurrent: Boolean,
    private val isCompleted: Boolean?
): h.k.a.m.a<ItemJobRouteStartLocationBinding>() {
    override fun v(viewBinding: ItemJobRouteStartLocationBinding, position: Int) {
        viewBinding.timeline.c(this.position)
        // The timeline colour is only applied when isCompleted is true. Null or false leaves the
        // row unchanged.
        if(isCompleted == true) {
            if(isCurrent) {
                viewBinding.timeline.f(viewBinding.root.context.themeColor(R.attr.colorPrimary), this.position)
            } else {
                viewBinding.timeline.f(f.h.e.a.d(viewBinding.root.context, R.color.light_gray), this.position)
            }
        }
        viewBinding.textRouteName.text = routeName
        val address = startLocation.address
        // A blank address hides the street line.
        if (address.isBlank()) {
            viewBinding.textRouteStreetName.visibility = View.GONE
        } else {
            viewBinding.textRouteStreetName.text = address
            viewBinding.textRouteStreetName.visibility = View.VISIBLE
        }
    }

    override fun j(): Int {
        return R.layout.item_job_route_start_location
    }

    /**
     * Two start items match here when their start location and isCurrent are equal. The route name
     * and isCompleted are not compared.
     */
    override fun m(other: h.k.a.h<*>): Boolean {
        return if(other is RouteTimelineItem) {
            other.startLocation == startLocation && other.isCurrent == isCurrent
        } else {
            super.m(other)
        }
    }

    /**
     * Any two RouteTimelineItems match here, whatever their fields hold.
     */
    override fun q(other: h.k.a.h<*>): Boolean {
        return if(other is RouteTimelineItem) {
            true
        } else {
            super.q(other)
        }
    }
}
