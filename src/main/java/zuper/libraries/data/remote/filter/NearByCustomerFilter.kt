/*
 * Holds mutable search criteria for customers around a location within an integer radius, with
 * category, job-count bounds and creation date as strings.
 */
package zuper.libraries.data.remote.filter

data class NearByCustomerFilter(
    var location: String?,
    var radius: Int,
    var category: String?,
    var fromNoOfJobs: String?,
    var toNoOfJobs: String?,
    var createdAt: String?
)
