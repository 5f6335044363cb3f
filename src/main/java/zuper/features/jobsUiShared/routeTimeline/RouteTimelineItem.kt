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
): com.xwray.groupie.databinding.BindableItem<ItemJobRouteStartLocationBinding>() {
    override fun bind(viewBinding: ItemJobRouteStartLocationBinding, position: Int) {
        viewBinding.timeline.initLine(this.position)
        // The timeline colour is only applied when isCompleted is true. Null or false leaves the
        // row unchanged.
        if(isCompleted == true) {
            if(isCurrent) {
                viewBinding.timeline.setEndLineColor(viewBinding.root.context.themeColor(R.attr.colorPrimary), this.position)
            } else {
                viewBinding.timeline.setEndLineColor(androidx.core.content.ContextCompat.getColor(viewBinding.root.context, R.color.light_gray), this.position)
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

    override fun getLayout(): Int {
        return R.layout.item_job_route_fragment_start_location
    }

    /**
     * Two start items match here when their start location and isCurrent are equal. The route name
     * and isCompleted are not compared.
     */
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return if(other is RouteTimelineItem) {
            other.startLocation == startLocation && other.isCurrent == isCurrent
        } else {
            super.hasSameContentAs(other)
        }
    }

    /**
     * Any two RouteTimelineItems match here, whatever their fields hold.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return if(other is RouteTimelineItem) {
            true
        } else {
            super.isSameAs(other)
        }
    }
}
