/*
 * Closed set of job states; only JobUnassigned carries data, a job uid.
 */
package zuper.libraries.data.config

sealed class JobState {
    data class JobUnassigned(val jobUid: String) : JobState()
    object JobIdle : JobState()
    object JobCompleted : JobState()
    object JobPending : JobState()
}
