/*
 * Binds one route job into a Groupie data-binding row of a route timeline: a numbered round marker
 * with coloured connector lines, the job card with customer, recurrence badge and assignee
 * avatars, travel distance and duration, and either the scheduled times or the due date. The
 * constructor values are held by the item, and bind reads them each time a row is shown. The row's
 * click handler passes the adapter position and the job to the listener. isSameAs and
 * hasSameContentAs drive Groupie's diffing: rows match by job uid, and the content check decides
 * whether a matched row is bound again.
 */
package zuper.features.jobsUiShared.routeTimeline

import android.graphics.Typeface
import android.view.View
import zuper.features.jobsUiShared.DrawableResIds
import zuper.features.jobsUiShared.IntegerResIds
import zuper.features.jobsUiShared.LayoutIds
import zuper.features.jobsUiShared.SharedStrings
import zuper.features.jobsUiShared.StringResIds
import zuper.features.jobsUiShared.binding.ItemJobRouteTimelineJobBindingBase
import zuper.features.jobsUiShared.util.map.DistanceFormatter
import zuper.features.jobsUiShared.util.map.RouteGeometry
import zuper.features.shared.SharedAttrs
import zuper.features.shared.listeners.ItemClickListener
import zuper.libraries.core.ui.common.themeColor
import zuper.libraries.data.route.RouteJob
import zuper.libraries.navigation.Navigator

/**
 * position is the stop number drawn in the marker, separate from the adapter index that bind
 * receives. hideEmployees and highlightStart are nullable, and null counts as false for both.
 */
class JobTimelineItem(
    private val routeJob: RouteJob,
    private val position: Int,
    private val transportMode: String,
    private val distanceMetric: String,
    navigator: Navigator,
    private val lineStyle: Int,
    private val hideEmployees: Boolean?,
    private val highlighted: Boolean,
    private val highlightStart: Boolean?,
    private val clickListener: ItemClickListener

) :
    com.xwray.groupie.databinding.BindableItem<ItemJobRouteTimelineJobBindingBase>() {

    /**
     * Groupie inflates this layout for the row and by default also uses it as the item's view
     * type.
     */
    override fun getLayout(): Int {
        return LayoutIds.jobTimelineItem
    }

    override fun bind(viewBinding: ItemJobRouteTimelineJobBindingBase, position: Int) {
       viewBinding.timeMarker.initLine(lineStyle)

       // Start and end line colours of the timeline
       if(highlightStart!=null && highlightStart){
           // Connector colours are set only when highlightStart is true. When it is null or false,
           // neither setter runs in this bind. The start line uses the theme colour when the job
           // flags it, otherwise the plain timeline colour.
           if(routeJob.job.isStartLineHighlighted) {
               viewBinding.timeMarker.setStartLineColor(
                       viewBinding.root.context.themeColor(IntegerResIds.themeColorAttr),
                   lineStyle
               )
           }else{
               viewBinding.timeMarker.setStartLineColor(
                   androidx.core.content.ContextCompat.getColor(viewBinding.root.context, StringResIds.timelineLineColor),
                   lineStyle
               )
           }
           // The end line follows this item's highlighted flag rather than a flag on the job.
           if(highlighted){
               viewBinding.timeMarker.setEndLineColor(
                   viewBinding.root.context.themeColor(IntegerResIds.themeColorAttr),
                   lineStyle
               )
           }else{
               viewBinding.timeMarker.setEndLineColor(
                   androidx.core.content.ContextCompat.getColor(viewBinding.root.context, StringResIds.timelineLineColor),
                   lineStyle
               )
           }

       }
        // Jobs flagged with usesFixedMarkerColor get a fixed colour resource, and all others get
        // the theme colour.
        val primaryColor = when {
            routeJob.job.usesFixedMarkerColor -> androidx.core.content.ContextCompat.getColor(
                viewBinding.root.context, StringResIds.timeMarkerColor
              )
            else -> viewBinding.root.context.themeColor(IntegerResIds.themeColorAttr)
        }

        // Round marker showing the stop number
        val textDrawable = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig().apply {
            useFont(Typeface.SANS_SERIF)
            bold()
        }.endConfig().buildRound(this.position.toString(), primaryColor)

        // The marker text uses this.position, the constructor's stop number, because the bind
        // parameter named position shadows it and holds the adapter index. Stop 3 therefore shows
        // "3" wherever it sits in the list.
        viewBinding.timeMarker.apply {
            this.setMarker(textDrawable)
        }
        viewBinding.card.setProfile(routeJob.job)
        viewBinding.card.setItem(routeJob.job.customer)
        // The badge is shown only for recurring jobs.
        if (routeJob.job.isRecurrence) {
            viewBinding.card.badge.visibility = View.VISIBLE
        } else {
            viewBinding.card.badge.visibility = View.GONE
        }
        // Avatars of the assigned employees
        if((hideEmployees==null || !hideEmployees) && routeJob.job.assignees != null){
            // Visibility depends on the assignee count. Zero shows only the label, one shows a
            // single image, and two shows the image and the avatar. Three or more also shows the
            // count view.
            when (routeJob.job.assignees!!.size){
                1->{
                    viewBinding.card.label.visibility= View.GONE
                    viewBinding.card.count.visibility= View.GONE
                    viewBinding.card.shapeImage.visibility= View.VISIBLE
                    viewBinding.card.shapeAvatar.visibility= View.GONE

                }
                2->{
                    viewBinding.card.label.visibility= View.GONE
                    viewBinding.card.count.visibility= View.GONE
                    viewBinding.card.shapeImage.visibility= View.VISIBLE
                    viewBinding.card.shapeAvatar.visibility= View.VISIBLE
                }
                0->{
                    viewBinding.card.label.visibility= View.VISIBLE
                    viewBinding.card.count.visibility= View.GONE
                    viewBinding.card.shapeImage.visibility= View.GONE
                    viewBinding.card.shapeAvatar.visibility= View.GONE
                }
                else->{
                    viewBinding.card.label.visibility= View.GONE
                    viewBinding.card.count.visibility= View.VISIBLE
                    viewBinding.card.shapeImage.visibility= View.VISIBLE
                    viewBinding.card.shapeAvatar.visibility= View.VISIBLE
                }
            }

        } else {
            // All four views are hidden when employees are hidden or the job has no assignee list.
            viewBinding.card.label.visibility= View.GONE
            viewBinding.card.count.visibility= View.GONE
            viewBinding.card.shapeImage.visibility= View.GONE
            viewBinding.card.shapeAvatar.visibility= View.GONE
        }

        when {
            // Distance is shown only when it is positive, so null or zero hides it. The icon
            // follows transportMode, and any other mode falls back to the car icon. It is set as
            // the left compound drawable, with 0 meaning none for the other sides.
            routeJob.distance != null && routeJob.distance!! > 0 -> {
                viewBinding.textDistance.visibility = View.VISIBLE
                viewBinding.textDistance.text = DistanceFormatter.format(
                    context = viewBinding.root.context,
                    metric = distanceMetric,
                    distance = routeJob.distance!!
                )
                viewBinding.textDistance.setCompoundDrawablesWithIntrinsicBounds(
                    when(transportMode){
                        "TRUCK"  -> DrawableResIds.drawableTruck
                        "PEDESTRIAN"  -> DrawableResIds.drawablePedestrian
                        "CAR"  -> DrawableResIds.drawableCar
                        else -> DrawableResIds.drawableCar
                    },0,0,0
                )
            }
            else -> {
                viewBinding.textDistance.visibility=View.GONE
            }
        }

        when {
            // Duration is shown only when it is positive.
            routeJob.time != null && routeJob.time!! > 0 -> {
                viewBinding.textTime.visibility = View.VISIBLE
                val formattedTime = RouteGeometry.formatDuration(
                    viewBinding.root.context,
                    routeJob.time!!
                )
                // The duration formatter may still return empty text, and in that case the view is
                // hidden even though the time was positive.
                if (formattedTime.length > 0) {
                    viewBinding.textTime.visibility = View.VISIBLE
                    viewBinding.textTime.text = formattedTime
                } else {
                    viewBinding.textTime.visibility = View.GONE
                }
            }
            else -> viewBinding.textTime.visibility=View.GONE
        }




        (viewBinding.card.date)
            .setTextColor(
                viewBinding.root.context
                    .themeColor(android.R.attr.textColorSecondary)
            )

        // Scheduled start and end time, else the due date, else a dash
        if (!routeJob.job.formattedStartTime
                .isNullOrBlank() && !routeJob.job.formattedEndTime.isNullOrBlank()
        ) {
            // The date colour was reset to secondary just above, so a recycled row that last
            // showed a due date does not keep the due-date colour. This branch needs both times to
            // be non-blank: the start goes in the date field, the end in the time field, and the
            // icon sits between them.
            viewBinding.card.date.text = routeJob.job.formattedStartTime
            viewBinding.card.time.text = routeJob.job.formattedEndTime

            viewBinding.card.time.visibility = View.VISIBLE
            viewBinding.card.icon.visibility = View.VISIBLE
        } else {
            if (!routeJob.job.dueDate.isNullOrBlank()) {
                // The due date is shown through the startTimeFormat string, and the due-date
                // colour is applied only in this branch.
                viewBinding.card.date.text = viewBinding.root.resources
                    .getString(
                        SharedStrings.startTimeFormat,
                        routeJob.job.formattedDueDate
                    )
                viewBinding.card.date.setTextColor(
                    viewBinding.root.context
                        .themeColor(SharedAttrs.dueDateTextColor)
                )
                viewBinding.card.time.visibility = View.GONE
                viewBinding.card.icon.visibility = View.GONE
            } else {
                // With no times and no due date, a dash is shown and the time and icon views are
                // hidden.
                viewBinding.card.date.text = "-"
                viewBinding.card.time.visibility = View.GONE
                viewBinding.card.icon.visibility = View.GONE
            }
        }

        viewBinding.card.card.setOnClickListener {
            // position here is the bind parameter, the adapter index captured at bind time, not
            // the stop number.
            clickListener.onItemClicked(position, routeJob.job)
        }
    }

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        // Content equality leans on RouteJob's own equals for the job, distance and time.
        if (other is JobTimelineItem) {
            // Only these five fields are compared; a change only in lineStyle,
            // hideEmployees or highlightStart counts as equal here.
            return (other.routeJob == this.routeJob
                    && other.position == this.position
                    && other.transportMode == this.transportMode
                    && other.distanceMetric == this.distanceMetric
                    && other.highlighted == this.highlighted)
        }
        // Items of other types fall back to Groupie's default comparison.
        return super.hasSameContentAs(other)
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return when (other) {
            is JobTimelineItem -> {
                // Identity is the job uid alone. If a job moves from stop 2 to stop 3, this
                // returns true while hasSameContentAs returns false because position differs, so
                // the same row is bound again.
                other.routeJob.job.jobUid == this.routeJob.job.jobUid
            }
            else -> super.isSameAs(other)
        }
    }
}
