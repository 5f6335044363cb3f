/*
 * Adapts a Kotlin lambda to the ItemClickListener interface, forwarding each click's position and
 * job to it unchanged.
 */
package zuper.features.jobs.schedule

import zuper.features.shared.listeners.ItemClickListener
import zuper.libraries.data.activity.Job

class ScheduleItemClickAdapter(private val onItemClick: (position: Int, item: Job) -> Unit) : ItemClickListener {
    override fun onItemClicked(position: Int, item: Job) {
        onItemClick.invoke(position, item)
    }
}
