/*
 * Callback a JobItem invokes with its job when the card is tapped.
 */
package zuper.features.shared.common

import zuper.libraries.data.activity.Job

interface JobListener {
    fun onJobClick(job: Job)
}
