/*
 * Bundles a job with its field options grouped by string key and an optional route configuration.
 */
package zuper.features.job_detail.jobdetail

import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.activity.Job
import zuper.libraries.data.route.JobRouteConfig

data class JobData(
    val jobDetail: Job,
    val groups: Map<String, List<FieldOption>>,
    val jobRouteConfig: JobRouteConfig? = null
)
