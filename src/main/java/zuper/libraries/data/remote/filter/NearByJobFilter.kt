/*
 * Holds mutable criteria for a job search around a location: radius, plus optional category,
 * status, priority, date range and creation date.
 */
package zuper.libraries.data.remote.filter

data class NearByJobFilter(
    var location: String?,
    var radius: Int,
    var category: String?,
    var status: String?,
    var priority: String?,
    var fromDate: String?,
    var toDate: String?,
    var createdAt: String?
)
