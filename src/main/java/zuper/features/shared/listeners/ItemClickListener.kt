package zuper.features.shared.listeners

import zuper.libraries.data.activity.Job

/**
 * Told when a job row of a list is tapped, with the row's position and its job.
 */
interface ItemClickListener {
    fun onItemClicked(position: Int, item: Job)
}
