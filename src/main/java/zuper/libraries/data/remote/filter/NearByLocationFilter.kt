/*
 * Holds a location, radius and type for a location search; location is private, so it is set only
 * through the constructor or copy.
 */
package zuper.libraries.data.remote.filter

data class NearByLocationFilter(
    private var location: String?,
    var radius: Int,
    var type: String?
)
