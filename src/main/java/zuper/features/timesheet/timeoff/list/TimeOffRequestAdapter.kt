/*
 * Fills the swipeable list of time off requests and wires each row's actions to a TimeOffListener.
 * Row text is built the same way as in the read-only adapter and handed to TimeOffViewHolder.bind.
 * A shared ViewBinderHelper keeps each row's swipe state keyed by request id. Each bind then locks
 * or unlocks swiping, depending on setSwipeEnabled and on whether the logged-in user made the
 * request. The listener is passed into every holder, which reports taps by adapter position.
 */
package zuper.features.timesheet.timeoff.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.ItemViewHolder
import app.loadmore.LoadMoreAdapter
import com.chauthai.swipereveallayout.ViewBinderHelper
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import zuper.features.timesheet.EstimateLineItem
import zuper.features.timesheet.TimesheetLayouts
import zuper.features.timesheet.binding.TimeOffRequestItemBinding
import zuper.libraries.data.model.request.Request
import zuper.libraries.data_room.util.DateUtils2

/**
 * Time off list item adapter
 */
class TimeOffRequestAdapter(
    private val loggedInUserId: String,
    private val listener: TimeOffListener
) : LoadMoreAdapter<Request>() {

    /**
     * One instance is shared by all rows and formats in the device's default locale and time zone.
     */
    private val format = SimpleDateFormat("d MMM yy", Locale.getDefault())
    /**
     * setOpenOnlyOne(true) makes opening one row's swipe layout close any other open row.
     */
    private val binderHelper = ViewBinderHelper().apply {
        setOpenOnlyOne(true)
    }

    /**
     * With swipe disabled every row stays locked, whoever made the request.
     */
    private var swipeEnabled = true

    /**
     * Only stores the flag. Rows already on screen keep their lock state until they are bound
     * again, so the list must be rebound for the change to show.
     */
    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<TimeOffRequestItemBinding>(
            LayoutInflater.from(parent.context),
            TimesheetLayouts.timeOffItem,
            parent,
            false
        )
        return TimeOffViewHolder(binding, listener)
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val startDate = DateUtils2.toUtcDate(item.requestFrom)
        val endDate = DateUtils2.toUtcDate(item.requestTo)

        //if difference is more than 23 hours, then show as an x day of leave
        //if less than 1 hour, then show it in minutes
        val durationHrs = TimeUnit.MILLISECONDS.toHours(abs(startDate.time - endDate.time))
        // Same rules as the read-only adapter: 36 hours shows 2 days, 5 h 30 min shows 5 hours,
        // and 45 minutes shows 45 minutes.
        val durationText = when {
            durationHrs > 23 -> {
                val durationDays = durationHrs / 24.0
                val days = Math.rint(durationDays).toInt()
                holder.itemView.rootView.context.resources.getQuantityString(
                    EstimateLineItem.daysPlural,
                    days,
                    days
                )
            }
            durationHrs < 1 -> {
                val minutes: Int =
                    TimeUnit.MILLISECONDS.toMinutes(abs(startDate.time - endDate.time)).toInt()
                holder.itemView.rootView.context.resources.getQuantityString(
                    EstimateLineItem.minutesPlural,
                    minutes,
                    minutes
                )
            }
            else -> {
                val durationInt = durationHrs.toInt()
                holder.itemView.rootView.context.resources.getQuantityString(
                    EstimateLineItem.hoursPlural,
                    durationInt,
                    durationInt
                )
            }
        }

        (holder as TimeOffViewHolder).bind(
            fromDate = format.format(startDate),
            fromTime = DateUtils2.formatTimeOfIso(item.requestFrom),
            toDate = format.format(endDate),
            toTime = DateUtils2.formatTimeOfIso(item.requestTo),
            status = item.approvalStatus,
            reason = item.reason,
            remarks = item.remarks,
            requestedOn = DateUtils2.toDisplayDateTime(item.requestedAt),
            timeOffDuration = durationText,
            teamName = item.requestedByTeam?.teamName,
            allDay = item.allDay ?: false
        )

        //bind swipe layout
        binderHelper.bind(holder.binding.swipeLayout, item.requestUid)
        //requests of other users and of the logged in user get different swipe states
        if (!swipeEnabled || loggedInUserId != item.requestedBy.userUid) {
            // bind ties the recycled swipe layout to requestUid, so its open state follows the
            // request and not the view. Swiping is unlocked only when swipe is enabled and the
            // requester's user id equals loggedInUserId.
            binderHelper.lockSwipe(item.requestUid)
        } else {
            // Unlocking on every qualifying bind lets a request that was locked while swipe was
            // disabled become swipeable again.
            binderHelper.unlockSwipe(item.requestUid)
        }
    }

}
