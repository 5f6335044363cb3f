/*
 * Holds the nearby screen's filter choices: a mode, a radius progress and, for each filter, a list
 * position with its text value. Positions default to -1, texts and the mode default to null, and
 * radius defaults to 0.
 */
package zuper.features.nearby

data class NearByViewState(
        val type: NearbyMode? = null,
        val radiusProgress: Int = 0,
        val customerCategoryPosition: Int = -1,
        val customerCategory: String? = null,
        val customerJobCountPosition: Int = -1,
        val fromNoOfJobs: String? = null,
        val toNoOfJobs: String? = null,
        val jobCategoryPosition: Int = -1,
        val jobCategory: String? = null,
        val jobStatusPosition: Int = -1,
        val jobStatus: String? = null,
        val jobPriorityPosition: Int = -1,
        val jobDatesPosition: Int = -1,
        val jobStartDate: String? = null,
        val jobEndDate: String? = null,
        val locationType: String? = null,
        val locationPosition: Int = -1
)
