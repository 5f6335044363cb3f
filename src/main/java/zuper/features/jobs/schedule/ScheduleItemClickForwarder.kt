/*
 * Private ItemClickListener that passes every clicked position and job straight to the lambda
 * given at construction, adding no behaviour of its own.
 */
package zuper.features.jobs.schedule

import zuper.features.shared.listeners.ItemClickListener
import zuper.libraries.data.activity.Job

private class ScheduleItemClickForwarder(
        private val onItemClick: (position: Int, item: Job) -> Unit
    ) : ItemClickListener {
        override fun onItemClicked(position: Int, item: Job) {
            onItemClick.invoke(position, item)
        }
    }
