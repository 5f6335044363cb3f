package zuper.features.shared.listener

/**
 * Told when a screen opened from a job list has changed the status of a job, so the list reloads.
 */
interface JobStatusUpdateListener {
    fun onJobStatusUpdated()
}
