/*
 * Holds a customer's detail together with field options grouped under string keys, plus that
 * customer's contracts, assets and recurring jobs, in one read-only value.
 */
package zuper.features.customers.customerdetail

import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.activity.JobAsset
import zuper.libraries.data.activity.JobContract
import zuper.libraries.data.activity.RecurringJob
import zuper.libraries.data.customer.Customer

data class CustomerData(
    val customerDetail: Customer,
    val groups: Map<String, List<FieldOption>>,
    val contracts: List<JobContract>,
    val assets: List<JobAsset>,
    val recurringJobs: List<RecurringJob>
)
