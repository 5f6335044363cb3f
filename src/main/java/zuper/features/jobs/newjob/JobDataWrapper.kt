/*
 * Holds job categories, custom form fields and teams in one mutable holder; each may be null.
 */
package zuper.features.jobs.newjob

import zuper.libraries.data.activity.JobCategory
import zuper.libraries.data.customfield.FormField
import zuper.libraries.data.model.team.Team

data class JobDataWrapper(
    var jobCategories: List<JobCategory>?,
    var customFields: List<FormField>?,
    var teams: List<Team>?
)
